/*
 * Tests paying at checkout and the order list, building on the home, recharge-tab and checkout
 * helpers of RechargeTestBase. WXAPIFactory.payAnswer decides what the payment SDK reports. Left
 * at PayAnswer.UNPAID, the flow ends on the order list with the order unpaid; set to ERR_OK, it
 * ends on PaySuccessActivity. Because the field is static and shared by every test, the tests that
 * change it put it back in a finally block. The order-list tests create orders on the server with
 * order() and check paging, refresh and the empty state.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.DownOrderResponse;
import com.briroto.fengmao.net.response.UserOrderListResponse;
import com.briroto.fengmao.ui.activity.CheckoutActivity;
import com.briroto.fengmao.ui.activity.PaySuccessActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.PayAnswer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying at checkout through the WeChat stand-in, and the order list. */
public class CheckoutOrderTest extends RechargeTestBase {

    /**
     * Opens checkout for the first phone-bill product in a grid of 6 tiles, then confirms. The
     * first screen started is WXPayEntryActivity, and the screen started after it is returned.
     */
    private Activity payAtCheckout() throws Exception {
        Activity checkout = checkout(rechargeTab(home()).mFragmentBillRecharge, "13612345678", "广东 移动", 6, 0);
        tap(checkout.findViewById(R.id.order_confrim));
        assertTrue(next() instanceof WXPayEntryActivity);
        return next();
    }

    /**
     * Reads the model at a position from the list's adapter, not from the row views.
     */
    private static UserOrderListResponse row(ListView list, int position) {
        return (UserOrderListResponse) list.getAdapter().getItem(position);
    }

    @Test
    public void unpaidCheckoutLeadsToOrderListShowingUnpaid() throws Exception {
        Activity orders = payAtCheckout();
        assertTrue(orders instanceof UserOrderListActivity);
        waitForText(orders, "话费10元 | 13612345678 | ");
        assertTrue(shown(orders), shown(orders).contains(" | 未支付"));
        assertEquals("未支付", row((ListView) orders.findViewById(R.id.listView_base), 0).getOrderStatusStr());
    }

    @Test
    public void paidCheckoutShowsSuccessPageThenOrderList() throws Exception {
        Activity success;
        // Makes the payment SDK answer success for this call only. The finally block restores
        // UNPAID, which the other tests rely on.
        WXAPIFactory.payAnswer = req -> BaseResp.ErrCode.ERR_OK;
        try {
            success = payAtCheckout();
        } finally {
            WXAPIFactory.payAnswer = PayAnswer.UNPAID;
        }
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(shown(success), shown(success).contains("10元 | 充值号码:  | 13612345678"));
        // 9.95元 is the price paid for the 10元 product.
        assertTrue(shown(success), shown(success).contains("9.95元"));
        click(success, R.id.textView_confirm);
        assertTrue(next() instanceof UserOrderListActivity);
    }

    @Test
    public void checkoutWithoutADiscountPaysTheOriginalPrice() throws Exception {
        logIn(AGENT, "123456");
        DownOrderResponse order = new DownOrderResponse();
        // order() creates an order on the server and returns its code, which checkout receives in
        // the DownOrder extra.
        order.setOrderCode(order(101, "13612345678"));
        // as the recharge pages open checkout, for a product with no discounted price
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("productName", "10元").putExtra("proPrice", "10.00").putExtra("proPriceStr", "")
                .putExtra("mobile", "13612345678").putExtra("originalPrice", "10.00").putExtra("DownOrder", order);
        // proPriceStr is empty, so checkout is expected to show and charge the 10.00 original
        // price.
        Activity checkout = start(CheckoutActivity.class, intent);
        assertTrue(shown(checkout), shown(checkout).contains("10.00元"));
        Activity success;
        WXAPIFactory.payAnswer = req -> BaseResp.ErrCode.ERR_OK;
        try {
            tap(checkout.findViewById(R.id.order_confrim));
            assertTrue(next() instanceof WXPayEntryActivity);
            success = next();
        } finally {
            WXAPIFactory.payAnswer = PayAnswer.UNPAID;
        }
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(shown(success), shown(success).contains("10.00元"));
    }

    @Test
    public void orderListPagesOnScrollAndRefreshRestartsAtPageOne() throws Exception {
        // A freshly registered user, so the list holds only the 12 orders created below: a first
        // page of 10 rows, then 2 more.
        useSession(register("13900139333"), "13900139333");
        for (int i = 0; i < 12; i++) {
            // i % 5 keeps the first argument between 101 and 105.
            order(101 + i % 5, "13612345678");
        }
        Activity orders = start(UserOrderListActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.listView_base);
        assertTrue(waitFor(() -> rows(list) == 10));

        // a load-more that fails on the network is asked for again at the next scroll
        server.stop();
        list.fling(8000);
        waitForToast("网络繁忙，请稍后重试");
        // The server restarts at the same address, so the next fling's request can succeed.
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        list.fling(8000);
        assertTrue("rows: " + rows(list), waitFor(() -> rows(list) == 12));

        // A newer order, which the refresh must place first.
        String newest = order(106, "13012345678");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) orders.findViewById(R.id.refresh_base);
        // what the layout calls when a pull ends past its threshold
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Refresh starts again from page one, so there are 10 rows again and the newest order
        // leads them.
        assertTrue(waitFor(() -> rows(list) == 10 && newest.equals(row(list, 0).getOrderCode())));
    }

    @Test
    public void rechargeOrderOnARowThatHeldAPackageShowsItsMobile() throws Exception {
        logIn(AGENT, "123456");
        Activity orders = start(UserOrderListActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.listView_base);
        // the seeded packages, whose rows show no mobile
        assertTrue(waitFor(() -> rows(list) == 2 && "cshdcp_zs".equals(row(list, 0).getBusiCode())));

        String newest = order(101, "13012345678");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) orders.findViewById(R.id.refresh_base);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Three rows: the two earlier orders, with the new recharge order first.
        assertTrue(waitFor(() -> rows(list) == 3 && newest.equals(row(list, 0).getOrderCode())));
        // The new order's row shows its mobile, although the row at position 0 held a package
        // before the refresh.
        waitForText(orders, "话费10元 | 13012345678 | " + newest);
    }

    @Test
    public void userWithoutOrdersSeesNoDataRow() throws Exception {
        // A newly registered user has no orders, so the no-data view shows and the refresh layout
        // is hidden.
        useSession(register("13900139444"), "13900139444");
        Activity orders = start(UserOrderListActivity.class);
        assertTrue(waitFor(() -> orders.findViewById(R.id.listView_nodata).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, orders.findViewById(R.id.refresh_base).getVisibility());
        waitForText(orders, "这里没有数据哦");
    }
}
