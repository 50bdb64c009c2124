/*
 * Robolectric tests that log in through the shared base, swap a new FragmentPersonal into
 * MenuActivity's content area, then read its text views and tap its rows to check which screen
 * each row opens. Each row tap goes through tap(), which idles the main looper first and returns
 * the Intent the click started, so one test can chain many taps. Logout is done in
 * SettingActivity, but the later assertions read the same fragment instance, so that tab must
 * reset itself while it stays on screen.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.ui.activity.ActivitysActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.MealActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.MyRewardActivity;
import com.briroto.fengmao.ui.activity.SettingActivity;
import com.briroto.fengmao.ui.activity.UserInfoOtherActivity;
import com.briroto.fengmao.ui.activity.UserOrderListActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.ui.fragment.FragmentPersonal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older personal tab, hosted in MenuActivity as its personal tab is: amounts, rows, settings and log out. */
public class PersonalTabTest extends AppTestBase {
    /**
     * Set by openPersonalTab; every helper below reads menu or personal, so openPersonalTab must
     * run first in each test.
     */
    private MenuActivity menu;
    private FragmentPersonal personal;

    /** Home screen on the personal tab, then the older personal tab switched in its place. */
    private void openPersonalTab() {
        menu = start(MenuActivity.class);
        ((RadioGroup) menu.findViewById(R.id.tab_container)).check(R.id.layout_user);
        personal = FragmentPersonal.newInstance();
        menu.switchContent(personal);
        // Settles before any view is read, so personal.getView() is no longer null when the
        // helpers use it.
        settle();
    }

    private String text(int id) {
        // Reads from the fragment's own root for the same reason tap() does; an id missing there
        // ends in a NullPointerException.
        return ((TextView) personal.getView().findViewById(id)).getText().toString();
    }

    /** Taps a row of the tab (its ids recur in the hidden tabs, so it is looked up in the tab's own view). */
    private Intent tap(int id) {
        // ButterKnife ignores a click until the main looper has run since the previous one
        shadowOf(Looper.getMainLooper()).idle();
        personal.getView().findViewById(id).performClick();
        return nextIntent();
    }

    private static double amount(String shown) {
        // Parses what follows the first colon: for "剩余金额:120.00" that is "120.00", giving 120.0;
        // with no colon indexOf gives -1 and the whole string is parsed.
        return Double.parseDouble(shown.substring(shown.indexOf(':') + 1));
    }

    @Test
    public void showsAmountsAndOpensItsRows() throws Exception {
        logIn("13612345678", "123456");
        openPersonalTab();
        waitForText(menu, "剩余金额:120.00");
        assertEquals("13612345678", text(R.id.textView_nickname));
        // The total must equal the available amount plus the 120.00 remaining balance awaited
        // above, within 0.001 to absorb floating-point rounding.
        assertEquals(amount(text(R.id.keyong_price_text)) + 120.00, Double.parseDouble(text(R.id.textView_price)), 0.001);

        assertEquals(UserInfoOtherActivity.class.getName(), tap(R.id.imageView_head).getComponent().getClassName());
        assertEquals(UserOrderListActivity.class.getName(), tap(R.id.myorderll).getComponent().getClassName());
        assertEquals(MealActivity.class.getName(), tap(R.id.mytaocanll).getComponent().getClassName());
        assertEquals(ActivitysActivity.class.getName(), tap(R.id.activityll).getComponent().getClassName());
        assertEquals(MyRewardActivity.class.getName(), tap(R.id.jianglill).getComponent().getClassName());
        // The invite row is the only row whose extras are checked in full: its page type and a URL
        // starting with http.
        Intent invite = tap(R.id.yaoqingll);
        assertEquals(WebViewActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("yaoqing", invite.getStringExtra("type"));
        assertTrue(invite.getStringExtra("url").startsWith("http"));
        // The agreement row is checked by its type extra alone.
        assertEquals("xieyi", tap(R.id.xieyill).getStringExtra("type"));
        Intent call = tap(R.id.kefull);
        // The service row dials straight away with ACTION_CALL and a tel URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // The settings button sits in the activity's title bar, not in the fragment, so it is
        // clicked on menu and its intent is read with nextIntent().
        menu.findViewById(R.id.widget_title_right_layout).performClick();
        assertEquals(SettingActivity.class.getName(), nextIntent().getComponent().getClassName());

        // The recharge row starts no activity; instead the personal fragment must be hidden and
        // the title must name the recharge page.
        tap(R.id.chongzhill);
        assertTrue(personal.isHidden());
        assertTrue(title(menu).contains("充值"));
    }

    @Test
    public void logOutFromSettingsResetsTheTab() throws Exception {
        logIn("13612345678", "123456");
        openPersonalTab();
        waitForText(menu, "剩余金额:120.00");
        menu.findViewById(R.id.widget_title_right_layout).performClick();
        // next() yields the settings screen the title-bar click started.
        Activity setting = next();
        assertTrue(setting instanceof SettingActivity);

        click(setting, R.id.btn_logout);
        // The dialog's title must match exactly before its positive button is pressed.
        assertEquals("确定退出登陆吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_positive).performClick();
        assertTrue(setting.isFinishing());
        // After confirming, settings finishes and the stored session id is empty; the lines below
        // expect the same fragment to show the logged-out name and zero amount.
        assertEquals("", SaveDataHepler.getInstance().getString("appsessionid"));
        assertEquals("请登录", text(R.id.textView_nickname));
        assertEquals("可用金额:0.00元", text(R.id.keyong_price_text));
        // With no session, a row that opened the order list now leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), tap(R.id.myorderll).getComponent().getClassName());
    }

    @Test
    public void withoutSessionAsksToLogIn() {
        // No logIn here, so the tab opens without a session: it toasts a request to log in, and
        // the avatar leads to LoginActivity.
        openPersonalTab();
        assertTrue(ShadowToast.showedToast("您尚未登录，请点击头像登录"));
        assertEquals(LoginActivity.class.getName(), tap(R.id.imageView_head).getComponent().getClassName());
    }
}
