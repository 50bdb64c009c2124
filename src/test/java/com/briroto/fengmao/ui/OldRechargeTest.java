/*
 * Tests the older recharge pages: a FragmentRecharge switched into MenuActivity, holding a data
 * tab and a phone-bill tab. Each page takes a mobile, shows its carrier once the server answers
 * and lists product tiles; tapping a tile opens OrderPayActivity for that product. When its box is
 * ticked, the pay screen takes part of the price from the account balance, 128.50 on the server,
 * and sends the rest to WXPayEntryActivity. Malformed numbers must bring a toast and send no
 * rechangeDownOrder call to the server.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.OrderPayActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.ui.fragment.BillRechargeFragment;
import com.briroto.fengmao.ui.fragment.FlowRechargeFragment;
import com.briroto.fengmao.ui.fragment.FragmentRecharge;
import com.briroto.fengmao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older recharge pages: a data and a phone-bill tab, hosted in MenuActivity as it hosts its tabs.
 * On a phone as tall as most (800dp), so that the whole product grid shows below the dealer's details.
 */
@Config(qualifiers = "h800dp")
public class OldRechargeTest extends RechargeTestBase {

    private FragmentRecharge olderPages(MenuActivity menu) {
        FragmentRecharge recharge = FragmentRecharge.newInstance();
        // Switches in a new FragmentRecharge the way MenuActivity switches its own tabs. settle
        // lets the view and its child pages be created before callers read them.
        menu.switchContent(recharge);
        settle();
        return recharge;
    }

    /** The older page at tab index (0 data, 1 phone bill), once shown. */
    private Fragment page(FragmentRecharge recharge, int index) {
        ((TabLayout) recharge.getView().findViewById(R.id.tabs)).getTabAt(index).select();
        settle();
        // The child fragment manager lists the pages in tab order, as
        // olderRechargePagesOpenAndTabsSwitch checks.
        return recharge.getChildFragmentManager().getFragments().get(index);
    }

    /** Types the number, waits for its carrier and taps the product; returns the pay screen. */
    private Activity placeOrder(Fragment page, String mobile, String carrier, int tiles, int position) throws Exception {
        ((EditText) view(page, R.id.chongzhimobile)).setText(mobile);
        // Waits until the page has shown the carrier for the number before tapping a tile; tiles
        // is the number of product tiles the grid is expected to hold.
        waitForText(page, R.id.yunyingshang, carrier);
        tapTile(tiles(page, tiles), position);
        Activity pay = next();
        assertTrue(pay instanceof OrderPayActivity);
        return pay;
    }

    @Test
    public void olderRechargePagesOpenAndTabsSwitch() throws Exception {
        MenuActivity menu = start(MenuActivity.class);
        FragmentRecharge recharge = olderPages(menu);
        View root = recharge.getView();
        TabLayout tabs = (TabLayout) root.findViewById(R.id.tabs);
        ViewPager pages = (ViewPager) root.findViewById(R.id.vp_view);
        assertEquals("流量充值", tabs.getTabAt(0).getText());
        assertEquals("话费充值", tabs.getTabAt(1).getText());
        // The data tab comes first and is the page shown at start.
        assertEquals(0, pages.getCurrentItem());
        assertTrue(recharge.getChildFragmentManager().getFragments().get(0) instanceof FlowRechargeFragment);

        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(recharge.getChildFragmentManager().getFragments().get(1) instanceof BillRechargeFragment);
        tabs.getTabAt(0).select();
        settle();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void olderDataPageShowsTheCarriersProductsAndPlacesTheOrder() throws Exception {
        Fragment flow = page(olderPages(home()), 0);
        ((EditText) view(flow, R.id.chongzhimobile)).setText("13012345678");
        // The grid follows the carrier: this number shows 3 data products, while the number below,
        // with a different carrier, shows 4.
        waitForText(flow, R.id.yunyingshang, "广东 联通");
        RecyclerView grid = tiles(flow, 3);
        assertEquals("20M ￥2.94", tileText(grid, 0));
        assertEquals("1G ￥29.40", tileText(grid, 2));

        Activity pay = placeOrder(flow, "13612345678", "广东 移动", 4, 1);
        String shown = shown(pay);
        assertTrue(shown, shown.contains("70M"));
        assertTrue(shown, shown.contains("13612345678"));
        // The pay screen shows the price with the discounted price in brackets.
        assertTrue(shown, shown.contains("9.8 (优惠价9.80元)"));
    }

    @Test
    public void olderPhoneBillPageShowsProductsAndPlacesTheOrder() throws Exception {
        Fragment bill = page(olderPages(home()), 1);
        assertEquals("10元 ￥9.95", tileText(tiles(bill, 6), 0));
        Activity pay = placeOrder(bill, "13612345678", "广东 移动", 6, 1);
        String shown = shown(pay);
        assertTrue(shown, shown.contains("20元"));
        assertTrue(shown, shown.contains("13612345678"));
        assertTrue(shown, shown.contains("19.9 (优惠价19.90元)"));
    }

    @Test
    public void productTappedBeforeAValidNumberPlacesNoOrder() throws Exception {
        Fragment bill = page(olderPages(home()), 1);
        ((EditText) view(bill, R.id.chongzhimobile)).setText("1361234");
        // With a 7-digit number the tap is refused with a toast, and no order request reaches the
        // server.
        tapTile(tiles(bill, 6), 0);
        waitForToast("手机号格式错误");
        settle();
        assertFalse(server.calls.contains("d-app/API/rechangeDownOrder"));
    }

    @Test
    public void numberEditedToAPartialOnePlacesNoOrder() throws Exception {
        FragmentRecharge recharge = olderPages(home());
        // On each tab a valid number loads the grid first, then the number is cut to 7 digits
        // before the tap. The check must therefore use the current text, not the number that was
        // looked up.
        for (int index = 0; index < 2; index++) {
            Fragment page = page(recharge, index);
            ((EditText) view(page, R.id.chongzhimobile)).setText("13612345678");
            waitForText(page, R.id.yunyingshang, "广东 移动");
            RecyclerView grid = tiles(page, index == 0 ? 4 : 6);
            ((EditText) view(page, R.id.chongzhimobile)).setText("1361234");
            tapTile(grid, 0);
            waitForToast("手机号格式错误");
            // Clears the toast, so the second tab's wait can only be met by a toast of its own.
            ShadowToast.reset();
        }
        settle();
        assertFalse(server.calls.contains("d-app/API/rechangeDownOrder"));
    }

    @Test
    public void payFromBalanceMarksPaidAndShortBalanceShowsServerMessage() throws Exception {
        Fragment bill = page(olderPages(home()), 1);
        // two orders, the balance (128.50) covers either but not both
        Activity payLater = placeOrder(bill, "13612345678", "广东 移动", 6, 4);
        waitForText(payLater, "可用余额(128.50元)");
        click(payLater, R.id.checkBox_ispush_im);
        tapTile(tiles(bill, 6), 3);
        Activity pay = next();
        waitForText(pay, "可用余额(128.50元)");
        click(pay, R.id.checkBox_ispush_im);
        // The balance covers this order in full, so the total left to pay is 0.0元.
        assertEquals("0.0元", ((TextView) pay.findViewById(R.id.total_price_di)).getText().toString());

        click(pay, R.id.order_confrim);
        waitForToast("支付成功");
        Activity orders = next();
        assertTrue(orders instanceof UserOrderListActivity);
        waitForText(orders, "话费50元");
        View newest = ((ListView) orders.findViewById(R.id.listView_base)).getChildAt(0);
        // The order just paid is the newest row, at the top.
        assertEquals("已支付", ((TextView) newest.findViewById(R.id.order_status)).getText().toString());

        click(payLater, R.id.order_confrim);
        // The server now refuses the first order for short balance, and its pay screen stays open.
        waitForToast("error:账户余额不足");
        assertFalse(payLater.isFinishing());
    }

    @Test
    public void balanceAmountStaysWithinTheBalanceAndIsTakenOnlyWhileTicked() throws Exception {
        Fragment bill = page(olderPages(home()), 1);
        // 500元 for 497.50, more than the balance (128.50)
        Activity pay = placeOrder(bill, "13612345678", "广东 移动", 6, 5);
        waitForText(pay, "可用余额(128.50元)");
        click(pay, R.id.checkBox_ispush_im);
        EditText amount = (EditText) pay.findViewById(R.id.et_yue);
        TextView total = (TextView) pay.findViewById(R.id.total_price_di);
        // Once ticked, the whole balance is used: 497.50 - 128.50 = 369.0 left to pay.
        assertEquals("369.0元", total.getText().toString());
        amount.setText(".");
        // A lone "." counts as no balance amount, so the full 497.5 is due.
        assertEquals("497.5元", total.getText().toString());
        amount.setText("200");
        // An amount above the balance is cut back to 128.5, which gives 369.0 again.
        assertEquals("128.5", amount.getText().toString());
        assertEquals("369.0元", total.getText().toString());

        amount.setText("10");
        click(pay, R.id.checkBox_ispush_im);
        // Unticking drops the typed 10 from the total, so 497.5 is due again.
        assertEquals("497.5元", total.getText().toString());
        click(pay, R.id.order_confrim);
        // all of it goes to WeChat (the stand-in answers unpaid), nothing to the balance
        assertEquals(WXPayEntryActivity.class.getName(), nextIntent().getComponent().getClassName());
        // A new order still sees 128.50, so the payment made without the tick took nothing from
        // the balance.
        waitForText(placeOrder(bill, "13612345678", "广东 移动", 6, 0), "可用余额(128.50元)");
    }
}
