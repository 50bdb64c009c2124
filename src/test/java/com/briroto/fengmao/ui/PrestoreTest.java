/*
 * Robolectric tests of prestore buying on FragmentIndex, swapped into MenuActivity. The grid has
 * package cells and, at adapter position 4, a custom-amount cell with its own icon and field;
 * tapping a package makes the page request the package's id (d-app/API/getProdCachId), and the pay
 * button then opens OrderConfirmActivity or shows a toast. Steps wait on server.calls, the request
 * paths the test server records, and then settle so the answer is handled on the main thread
 * before the next click. Stopping, restarting or locking the server forces failed or late answers.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.OrderConfirmActivity;
import com.briroto.fengmao.ui.activity.OrderPayActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.ui.fragment.FragmentIndex;
import com.briroto.fengmao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prestore packages on the older home page. */
public class PrestoreTest extends AppTestBase {
    /**
     * The account logIn uses in every test here.
     */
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
                // Both checks are needed: the count reaches 5 once data arrives, but cell() also
                // needs position 4 laid out, or findViewHolderForAdapterPosition returns null.
                return grid.getAdapter().getItemCount() == 5 && grid.findViewHolderForAdapterPosition(4) != null;
            }
        }));
        return page;
    }

    private static View cell(View page, int position) {
        // Returns the bound cell's root view; a position not laid out gives a
        // NullPointerException, which olderHomePage guards against for position 4.
        return ((RecyclerView) page.findViewById(R.id.recylerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the second package and waits for its id. */
    private void choosePackage(View page) {
        // Position 1 is the second package.
        cell(page, 1).performClick();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The recorded id request shows the tap took effect; the settle after it lets the
                // answer reach the page.
                return server.calls.contains("d-app/API/getProdCachId");
            }
        }));
        settle();
    }

    @Test
    public void buyPackageOnOlderHomePageAndPayWithWeChat() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        choosePackage(page);
        page.findViewById(R.id.tvPay).performClick();

        Activity confirm = next();
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitForText(confirm, "预存500元");
        // The package of 500 shows 100.00; below, a custom 350 shows 70.00, so both asserted
        // figures are one fifth of the amount.
        assertTrue(shown(confirm).contains("100.00"));
        click(confirm, R.id.order_confrim);

        Activity pay = next();
        assertTrue(pay instanceof OrderPayActivity);
        assertTrue(shown(pay).contains("预存500元"));
        click(pay, R.id.order_confrim);
        // the WeChat stand-in answers unpaid
        assertTrue(next() instanceof WXPayEntryActivity);
        // After the payment screen the order list opens; its first row is the newest order, still
        // unpaid.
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
        // settle lets the icon tap finish before text goes into the cell's field.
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

    @Test
    public void packageWhoseDetailsFailedToLoadIsNotOrdered() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        choosePackage(page);
        // Stopping the server after the id arrived makes the requests that follow the pay tap
        // fail; the confirm screen still opens and the network-busy toast follows.
        server.stop();
        page.findViewById(R.id.tvPay).performClick();
        Activity confirm = next();
        waitForToast("网络繁忙，请稍后重试");
        // Restarts at the configured base URL so later requests in this test reach the server
        // again.
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        // Clears toasts so the next wait cannot be met by the toast already shown.
        ShadowToast.reset();
        // Even with the server back, confirming this order toasts again and never sends
        // prestoreDownOrder.
        click(confirm, R.id.order_confrim);
        waitForToast("网络繁忙，请稍后重试");
        settle();
        assertFalse(server.calls.contains("d-app/API/prestoreDownOrder"));
    }

    @Test
    public void keyboardStaysShownWhileTheAmountIconIsTappedAgain() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        InputMethodManager keyboard = (InputMethodManager) page.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Two taps in a row: the keyboard must be visible after each, so the second tap must not
        // hide it.
        for (int tap = 1; tap <= 2; tap++) {
            cell(page, 4).findViewById(R.id.select_image).performClick();
            settle();
            assertTrue("after tap " + tap, shadowOf(keyboard).isSoftInputVisible());
        }
    }

    @Test
    public void amountBeyondTheWholeNumberRangeIsConfirmed() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        cell(page, 4).findViewById(R.id.select_image).performClick();
        settle();
        ((EditText) cell(page, 4).findViewById(R.id.et)).setText("3000000000");
        page.findViewById(R.id.tvPay).performClick();
        Activity confirm = next();
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitForText(confirm, "自定义预存3000000000元");
    }

    @Test
    public void packageIdArrivingAfterSwitchingToAnAmountIsNotOrdered() throws Exception {
        logIn(AGENT, "123456");
        View page = olderHomePage();
        View amount = cell(page, 4).findViewById(R.id.select_image);
        // the server answers under its own lock: holding it keeps the package's id from arriving
        synchronized (server) {
            cell(page, 1).performClick();
            // Lets the package tap's work run on the main looper, sending the id request, while
            // the lock keeps its answer back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Switches to the amount cell before the package id comes back.
            amount.performClick();
        }
        // Once the lock is released the id request is recorded and answered; settle delivers that
        // answer to the page.
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.calls.contains("d-app/API/getProdCachId");
            }
        }));
        settle();
        // No amount is typed, so the late package id must not let pay go ahead: the toast shows
        // and no activity is started.
        page.findViewById(R.id.tvPay).performClick();
        waitForToast("请选择套餐或输入大于等于300金额");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
