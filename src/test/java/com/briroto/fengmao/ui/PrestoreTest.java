package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.response.BillProductResponse;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.OrderConfirmActivity;
import com.briroto.fengmao.ui.activity.OrderPayActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.ui.fragment.FragmentIndex;
import com.briroto.fengmao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Prestore packages on the older home page, and paying an order from the account balance. */
public class PrestoreTest extends AppTestBase {
    private static final String AGENT = "13612345678";

    /** The older home page, hosted in MenuActivity as it hosts its tabs; waits for the package grid. */
    private View olderHomePage() {
        MenuActivity menu = start(MenuActivity.class);
        FragmentIndex index = FragmentIndex.newInstance();
        menu.switchContent(index);
        settle();
        final View page = index.getView();
        final RecyclerView grid = (RecyclerView) page.findViewById(R.id.recylerview);
        // 4 packages and the amount cell
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 5 && grid.findViewHolderForAdapterPosition(4) != null;
            }
        }));
        return page;
    }

    private static View cell(View page, int position) {
        return ((RecyclerView) page.findViewById(R.id.recylerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void buyPackageOnOlderHomePageAndPayWithWeChat() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        cell(page, 1).performClick();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.calls.contains("d-app/API/getProdCachId");
            }
        }));
        settle();
        page.findViewById(R.id.tvPay).performClick();

        Activity confirm = next();
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitForText(confirm, "预存500元");
        assertTrue(shown(confirm).contains("100.00"));
        click(confirm, R.id.order_confrim);

        Activity pay = next();
        assertTrue(pay instanceof OrderPayActivity);
        assertTrue(shown(pay).contains("预存500元"));
        click(pay, R.id.order_confrim);
        // the WeChat stand-in answers unpaid
        assertTrue(next() instanceof WXPayEntryActivity);
        Activity orders = next();
        assertTrue(orders instanceof UserOrderListActivity);
        waitForText(orders, "未支付");
        View newest = ((ListView) orders.findViewById(R.id.listView_base)).getChildAt(0);
        assertEquals("预存500元", text(newest, R.id.order_orderinfo));
        assertEquals("未支付", text(newest, R.id.order_status));
    }

    @Test
    public void amountBelow300IsRefusedAndAnAmountFrom300IsConfirmed() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        cell(page, 4).findViewById(R.id.select_image).performClick();
        settle();
        ((EditText) cell(page, 4).findViewById(R.id.et)).setText("200");
        page.findViewById(R.id.tvPay).performClick();
        waitForToast("请选择套餐或输入大于等于300金额");
        assertFalse(server.calls.contains("d-app/API/getProdCachId"));

        ((EditText) cell(page, 4).findViewById(R.id.et)).setText("350");
        page.findViewById(R.id.tvPay).performClick();
        Activity confirm = next();
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitForText(confirm, "自定义预存350元");
        assertTrue(shown(confirm).contains("70.00"));
    }

    /** A phone-bill order placed the way the older recharge page places it, and the pay screen it opens. */
    private Intent zhicongPay(String prodName) throws Exception {
        String session = SaveDataHepler.getInstance().getString("appsessionid");
        List<BillProductResponse> products = HttpMethods.getInstance().getmApiService()
                .getBillProduct("2", "", session, "", "", "ANDROID", "C").toBlocking().first().getData();
        BillProductResponse product = null;
        for (BillProductResponse p : products) {
            if (prodName.equals(p.getProdName())) {
                product = p;
            }
        }
        DownOrderResponse order = HttpMethods.getInstance().getmApiService()
                .postRechangeDownOrder(session, product.getProdId() + "", AGENT, "mobile", "", "", "", "ANDROID", "C")
                .toBlocking().first().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        intent.putExtra("productName", product.getProdName());
        intent.putExtra("proPrice", product.getProdPrice());
        intent.putExtra("proPriceStr", product.getProdPriceStr());
        intent.putExtra("mobile", AGENT);
        intent.putExtra("originalPrice", product.getOriginalPrice());
        intent.putExtra("DownOrder", order);
        intent.putExtra("type", "zhicong");
        return intent;
    }

    @Test
    public void payFromBalanceMarksPaidAndShortBalanceShowsServerMessage() throws Exception {
        logIn(AGENT, "123456");
        // two orders, the balance (128.50) covers either but not both
        Activity payLater = start(OrderPayActivity.class, zhicongPay("100元"));
        waitForText(payLater, "可用余额(128.50元)");
        click(payLater, R.id.checkBox_ispush_im);
        Activity pay = start(OrderPayActivity.class, zhicongPay("50元"));
        waitForText(pay, "可用余额(128.50元)");
        click(pay, R.id.checkBox_ispush_im);
        assertEquals("0.0元", text(pay.findViewById(R.id.content_main), R.id.total_price_di));

        click(pay, R.id.order_confrim);
        waitForToast("支付成功");
        Activity orders = next();
        assertTrue(orders instanceof UserOrderListActivity);
        waitForText(orders, "话费50元");
        View newest = ((ListView) orders.findViewById(R.id.listView_base)).getChildAt(0);
        assertEquals("已支付", text(newest, R.id.order_status));

        click(payLater, R.id.order_confrim);
        waitForToast("error:账户余额不足");
        assertFalse(payLater.isFinishing());
    }
}
