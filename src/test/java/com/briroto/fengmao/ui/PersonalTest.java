/*
 * Robolectric tests of the personal tab MenuActivity shows by default and of
 * PersonalCenterActivity. Logged-in tests call logIn first, open a screen, and walk it with the
 * base class's click, type and next helpers; both logout paths end in confirmLogout, which presses
 * the dialog and then checks the session, the landing page and the finishing screen. Other tests
 * skip logIn or put a session id straight into SaveDataHepler, to cover the pull-to-refresh and
 * expired-session paths.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RadioGroup;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.LoginIndexActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.ModifyPwdActivity;
import com.briroto.fengmao.ui.activity.PersonalCenterActivity;
import com.briroto.fengmao.ui.fragment.FragmentPersonalOther;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal tab and the account centre: the user's details, changing the password, logging out. */
public class PersonalTest extends AppTestBase {
    /**
     * The account logIn uses, also expected as the displayed mobile.
     */
    private static final String AGENT = "13612345678";

    private MenuActivity personalTab() {
        // No fragment is swapped in, so whatever the personal radio button shows is what gets
        // tested.
        MenuActivity menu = start(MenuActivity.class);
        ((RadioGroup) menu.findViewById(R.id.tab_container)).check(R.id.layout_user);
        settle();
        return menu;
    }

    /** Confirms the logout dialog; the session is cleared and the login landing page opens. */
    private void confirmLogout(Activity screen) throws Exception {
        // Takes the latest dialog, so it must be called right after the click that opened the
        // logout dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.widget_dialog_positive).performClick();
        assertEquals("", SaveDataHepler.getInstance().getString("appsessionid"));
        assertTrue(next() instanceof LoginIndexActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personalPagesShowUserAndChangePassword() throws Exception {
        logIn(AGENT, "123456");
        MenuActivity menu = personalTab();
        waitForText(menu, "小风 | " + AGENT + " | 我的经销商 | 风猫总店");

        click(menu, R.id.relativeLayout);
        Activity centre = next();
        assertTrue(centre instanceof PersonalCenterActivity);
        waitForText(centre, "小风");
        assertTrue(shown(centre).contains(AGENT));

        click(centre, R.id.rel_modify_pwd);
        Activity modify = next();
        assertTrue(modify instanceof ModifyPwdActivity);
        type(modify, R.id.editText_old_pwd, "123456");
        type(modify, R.id.editText_new_pwd, "abc321");
        type(modify, R.id.editText_password, "abc321");
        click(modify, R.id.submit_btn);
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());

        // A fresh login with the new password reaching MenuActivity shows the server took the
        // change, not only that a toast appeared.
        Activity login = start(LoginActivity.class);
        type(login, R.id.edit_username, AGENT);
        type(login, R.id.edit_pwd, "abc321");
        click(login, R.id.btn_login);
        assertTrue(next() instanceof MenuActivity);
    }

    @Test
    public void logOutFromPersonalTab() throws Exception {
        logIn(AGENT, "123456");
        MenuActivity menu = personalTab();
        click(menu, R.id.rel_logout);
        confirmLogout(menu);
    }

    @Test
    public void logOutFromAccountCentre() throws Exception {
        logIn(AGENT, "123456");
        Activity centre = start(PersonalCenterActivity.class);
        click(centre, R.id.btn_logout);
        confirmLogout(centre);
    }

    @Test
    public void pullWithoutSessionEndsTheSpinner() {
        MenuActivity menu = personalTab();
        SwipeRefreshLayout refresh = null;
        // Scans the fragments for FragmentPersonalOther; if none is found refresh stays null and
        // the test fails with a NullPointerException.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentPersonalOther) {
                refresh = (SwipeRefreshLayout) f.getView().findViewById(R.id.refresh);
            }
        }
        // what the layout does when a pull ends past its threshold
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // settle lets the refresh, run with no session, finish; the spinner must then be off.
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void staleSessionShowsExpiredMessage() {
        // Puts in a session id the server does not know, plus a username, without logging in.
        SaveDataHepler.getInstance().putString("appsessionid", "stale");
        SaveDataHepler.getInstance().putString("username", AGENT);
        Activity centre = start(PersonalCenterActivity.class);
        waitForToast("error:登录已过期，请重新登录");
        // While the session is refused, the account number must not appear on the centre.
        assertTrue(!shown(centre).contains(AGENT));
    }
}
