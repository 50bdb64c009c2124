/*
 * Robolectric tests of FragmentRechargeOther, the recharge tab in MenuActivity, whose phone-bill
 * and data pages are mFragmentBillRecharge and mFragmentFlowRecharge. Setup, AGENT and helpers
 * such as rechargeTab, home, tiles, tapTile and checkout come from RechargeTestBase. A typical
 * path types a number, waits for the carrier line the lookup fills in, taps a product tile and
 * then pay, which opens CheckoutActivity or shows a toast with no d-app/API/rechangeDownOrder call
 * recorded. Contacts answers the contacts picker's queries, and one test catches what escapes when
 * answers arrive after the activity is destroyed.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.BindingAgentActivity;
import com.briroto.fengmao.ui.activity.CheckoutActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.fragment.FragmentRechargeOther;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge tab: banners, ticker and user count; phone-bill and data top-up up to checkout; contacts; links. */
public class RechargeTest extends RechargeTestBase {

    /**
     * The banner's first child is its ViewPager; with no adapter yet the count is 0, so waitFor
     * can poll this before the banners arrive.
     */
    private static int pages(ConvenientBanner banner) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void tabShowsBannersTickerAndUserCountAndPullReloadsThem() throws Exception {
        logIn(AGENT, "123456");
        order(101, "13612345678");
        MenuActivity menu = start(MenuActivity.class);
        final FragmentRechargeOther tab = rechargeTab(menu);
        final ConvenientBanner banner = (ConvenientBanner) view(tab, R.id.viewBanner);
        assertTrue(waitFor(() -> pages(banner) == 3));
        assertTrue(waitFor(() -> text(tab, R.id.gonggao).startsWith("136****5678 话费10元   ")));
        // The count is kept to check that one more registration raises it by exactly one after the
        // pull.
        final int users = Integer.parseInt(text(tab, R.id.guanzhu));
        assertTrue(users > 12580);
        // The product list is visible for this bound agent, unlike the unbound user below.
        assertEquals(View.VISIBLE, view(tab, R.id.lin_recycler).getVisibility());

        register("13900139111");
        order(201, "13612345678");
        ((XRefreshView) view(tab, R.id.xRefreshView)).startRefresh();
        // After the pull the ticker begins with the newer order and then the earlier one, so the
        // newest comes first.
        assertTrue(waitFor(() -> text(tab, R.id.gonggao).startsWith("136****5678 广东移动30M流量   136****5678 话费10元   ")));
        waitForText(tab, R.id.guanzhu, String.valueOf(users + 1));
    }

    @Test
    public void leavingWhileTheBannersLoadIsQuiet() throws Exception {
        ActivityController<MenuActivity> home = Robolectric.buildActivity(MenuActivity.class).setup();
        settle();
        // Counts calls made so far, so the wait below looks only at requests sent after the
        // refresh.
        int asked = server.calls.size();
        ((XRefreshView) view(rechargeTab(home.get()), R.id.xRefreshView)).startRefresh();
        // the user leaves before the banners' answer comes back; a crash in its callback lands here
        Throwable[] crash = {null};
        // Keeps the thread's handler to restore in finally, so later tests are not left with this
        // one.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // A one-element array lets the lambda store the throwable, since a lambda cannot assign a
        // local variable.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Pauses, stops and destroys the activity while the refresh's answers are still
            // pending.
            home.pause().stop().destroy();
            assertTrue(waitFor(() -> server.calls.subList(asked, server.calls.size()).contains("d-app/API/getIndexInfo")));
            // settle runs whatever the late answer posted to the main thread.
            settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // The message includes the caught throwable, so a failure shows what went wrong.
        assertNull("crash: " + crash[0], crash[0]);
    }

    @Test
    public void unboundUserSeesBindPrompt() throws Exception {
        // A freshly registered user with no dealer is made the session.
        useSession(register("13900139222"), "13900139222");
        MenuActivity menu = start(MenuActivity.class);
        FragmentRechargeOther tab = rechargeTab(menu);
        waitForText(tab, R.id.tvPay, "去绑定经销商");
        // The bind prompt's root is shown and the product list is hidden.
        assertEquals(View.VISIBLE, view(tab, R.id.lin_root).getVisibility());
        assertEquals(View.GONE, view(tab, R.id.lin_recycler).getVisibility());
        tap(view(tab, R.id.tvPay));
        assertEquals(BindingAgentActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void phoneBillTopUpReachesCheckout() throws Exception {
        Fragment bill = rechargeTab(home()).mFragmentBillRecharge;
        // Stock must show 300.00 before any tile is tapped, because tiles above stock are refused
        // (see productAboveStockIsRefused).
        waitForText(bill, R.id.kucun, "库存：300.00元");
        ((EditText) view(bill, R.id.chongzhimobile)).setText("13612345678");
        // The carrier line fills in once the number is typed; the tiles are read only after it.
        waitForText(bill, R.id.yunyingshang, "广东 移动");
        RecyclerView grid = tiles(bill, 6);
        assertEquals("10元 ￥9.95", tileText(grid, 0));
        // 10 for 9.95 and 100 for 99.50: both are 99.5 percent of face value.
        assertEquals("100元 ￥99.50", tileText(grid, 4));
        tapTile(grid, 0);
        assertEquals("9.95", text(bill, R.id.pay_money_tv));
        tap(view(bill, R.id.tvPay));

        Activity checkout = next();
        assertTrue(checkout instanceof CheckoutActivity);
        String shown = shown(checkout);
        // The order number starts with FM.
        assertTrue(shown, shown.contains("订单号:  | FM"));
        // Checkout shows the face amount with the discounted price in brackets.
        assertTrue(shown, shown.contains("10元 | 充值号码:  | 13612345678 | 订单金额:  | 10.00元(优惠价9.95元)"));
    }

    @Test
    public void dataTopUpFollowsTheNumbersCarrier() throws Exception {
        FragmentRechargeOther tab = rechargeTab(home());
        RecyclerView pageTabs = (RecyclerView) view(tab, R.id.recylerview);
        // Two page tabs: index 0 is phone bill, index 1 is data; tapping the second shows the data
        // page and hides the bill page.
        assertTrue(waitFor(() -> pageTabs.getChildCount() == 2));
        tap(pageTabs.getChildAt(1));
        settle();
        Fragment flow = tab.mFragmentFlowRecharge;
        assertFalse(flow.isHidden());
        assertTrue(tab.mFragmentBillRecharge.isHidden());
        waitForText(flow, R.id.kucun, "库存：300.00元");

        ((EditText) view(flow, R.id.chongzhimobile)).setText("13012345678");
        // A number on another carrier gives another tile set: 3 tiles, the first 20M for 2.94.
        waitForText(flow, R.id.yunyingshang, "广东 联通");
        RecyclerView grid = tiles(flow, 3);
        assertEquals("20M 2.94", tileText(grid, 0));

        // The checkout helper then goes on with a mobile number; 2G shows 70.00 with 68.60, which
        // is 98 percent.
        CheckoutActivity checkout = checkout(flow, "13612345678", "广东 移动", 4, 3);
        assertTrue(shown(checkout), shown(checkout).contains("2G | 充值号码:  | 13612345678 | 订单金额:  | 70.00元(优惠价68.60元)"));
    }

    /** Answers the contacts picker: one contact whose phone row is "+86 136-1234-5678". */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The contact's own URI with id 7 answers one row saying that contact has a phone
            // number.
            if (uri.equals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7))) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{7, 1});
                return c;
            }
            // Any other URI gets an empty one-column cursor, except the phone-data URI whose first
            // selection argument is "7"; the URI is compared first, so args is read only for that
            // URI.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "7".equals(args[0])) {
                c.addRow(new Object[]{"+86 136-1234-5678"});
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            // Every other method is a no-op; returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactPickedFillsTheNumber() throws Exception {
        // Registers Contacts under the contacts authority so the fragment's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MenuActivity menu = home();
        Fragment bill = rechargeTab(menu).mFragmentBillRecharge;
        tap(view(bill, R.id.home_user_im));
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // Hands the activity the picker's result pointing at contact 7.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        // The field gets the plain eleven digits, without the country code, spaces and dashes of
        // the provider's row.
        assertEquals("13612345678", text(bill, R.id.chongzhimobile));
        waitForText(bill, R.id.yunyingshang, "广东 移动");
    }

    @Test
    public void bannerAndAgreementOpenTheirPages() throws Exception {
        MenuActivity menu = home();
        FragmentRechargeOther tab = rechargeTab(menu);
        final ConvenientBanner banner = (ConvenientBanner) view(tab, R.id.viewBanner);
        // Also waits for a page view to exist, since the tap below needs a child.
        assertTrue(waitFor(() -> pages(banner) == 3 && ((ViewPager) banner.getChildAt(0)).getChildCount() > 0));
        tap(((ViewPager) banner.getChildAt(0)).getChildAt(0));
        Activity page = next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18089/page/discount.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Waits for the configuration request and settles before tapping the agreement link.
        assertTrue(waitFor(() -> server.calls.contains("d-app/API/appConfiguration")));
        settle();
        tap(view(tab.mFragmentBillRecharge, R.id.user_xieyi_url));
        Activity agreement = next();
        assertTrue(title(agreement).endsWith("相关协议"));
        assertEquals("http://127.0.0.1:18089/page/agreement.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void payWithoutProductAsksForOne() throws Exception {
        Fragment bill = rechargeTab(home()).mFragmentBillRecharge;
        ((EditText) view(bill, R.id.chongzhimobile)).setText("13612345678");
        waitForText(bill, R.id.yunyingshang, "广东 移动");
        // A number but no tile chosen: pay only toasts.
        tap(view(bill, R.id.tvPay));
        waitForToast("请选择充值产品");
        assertFalse(server.calls.contains("d-app/API/rechangeDownOrder"));
    }

    @Test
    public void productAboveStockIsRefused() throws Exception {
        Fragment bill = rechargeTab(home()).mFragmentBillRecharge;
        waitForText(bill, R.id.kucun, "库存：300.00元");
        ((EditText) view(bill, R.id.chongzhimobile)).setText("13612345678");
        waitForText(bill, R.id.yunyingshang, "广东 移动");
        // Tile 5 is above the 300.00 stock: it toasts, leaves the price at 0.00, and a later pay
        // tap still asks for a product.
        tapTile(tiles(bill, 6), 5);
        waitForToast("您的库存不足");
        assertEquals("0.00", text(bill, R.id.pay_money_tv));
        tap(view(bill, R.id.tvPay));
        waitForToast("请选择充值产品");
        assertFalse(server.calls.contains("d-app/API/rechangeDownOrder"));
    }

    @Test
    public void dataProductAboveStockIsRefused() throws Exception {
        logIn(AGENT, "123456");
        // With the small dealer the data stock is 50.00; tile 3 of 4 is refused with its own toast
        // text.
        bindToSmallDealer();
        FragmentRechargeOther tab = rechargeTab(start(MenuActivity.class));
        RecyclerView pageTabs = (RecyclerView) view(tab, R.id.recylerview);
        assertTrue(waitFor(() -> pageTabs.getChildCount() == 2));
        tap(pageTabs.getChildAt(1));
        settle();
        Fragment flow = tab.mFragmentFlowRecharge;
        waitForText(flow, R.id.kucun, "库存：50.00元");
        ((EditText) view(flow, R.id.chongzhimobile)).setText("13612345678");
        waitForText(flow, R.id.yunyingshang, "广东 移动");
        tapTile(tiles(flow, 4), 3);
        waitForToast("您的库存不足请先充值");
        tap(view(flow, R.id.tvPay));
        waitForToast("请选择充值产品");
        assertFalse(server.calls.contains("d-app/API/rechangeDownOrder"));
    }

    @Test
    public void productsCanBeChosenAgainAfterAFailedOrder() throws Exception {
        Fragment bill = rechargeTab(home()).mFragmentBillRecharge;
        waitForText(bill, R.id.kucun, "库存：300.00元");
        ((EditText) view(bill, R.id.chongzhimobile)).setText("13612345678");
        waitForText(bill, R.id.yunyingshang, "广东 移动");
        RecyclerView grid = tiles(bill, 6);
        tapTile(grid, 0);
        // With the server stopped the order fails; after the restart, tapping tile 1 must still
        // change the price to 19.90, so a failed order must not lock the grid.
        server.stop();
        tap(view(bill, R.id.tvPay));
        waitForToast("网络繁忙，请稍后重试");
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        tapTile(grid, 1);
        assertEquals("19.90", text(bill, R.id.pay_money_tv));
    }

    @Test
    public void pullRefreshesTheDataPageStockAfterAnUnknownNumber() throws Exception {
        FragmentRechargeOther tab = rechargeTab(home());
        Fragment flow = tab.mFragmentFlowRecharge;
        waitForText(flow, R.id.kucun, "库存：300.00元");
        // a number the carrier lookup does not know, typed on the phone-bill page and passed on
        ((EditText) view(tab.mFragmentBillRecharge, R.id.chongzhimobile)).setText("13712345678");
        // The number typed on the bill page shows up on the data page too.
        waitForText(flow, R.id.chongzhimobile, "13712345678");
        settle();
        // Binding after the lookup changes the dealer; the pull must reload the data page's stock
        // to 50.00 even though the carrier lookup found nothing.
        bindToSmallDealer();
        ((XRefreshView) view(tab, R.id.xRefreshView)).startRefresh();
        waitForText(flow, R.id.kucun, "库存：50.00元");
    }
}
