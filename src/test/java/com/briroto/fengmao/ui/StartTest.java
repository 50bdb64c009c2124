/*
 * Tests of how the app starts and of the home screen. SplashActivity opens the guide on the first
 * start, recording a flag per version name in shared preferences, and the login landing page on a
 * later start without a session. Other tests cover the landing page's two buttons and the login
 * form's empty-username check. For MenuActivity they cover its RadioGroup tabs, the double back
 * press and recreation. shownFragment supports the tab tests by asserting that only one fragment
 * is visible at a time.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.ui.activity.GuidanceActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.LoginIndexActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.RegisterActivity;
import com.briroto.fengmao.ui.activity.SplashActivity;
import com.briroto.fengmao.ui.fragment.FragmentDevelopment;
import com.briroto.fengmao.ui.fragment.FragmentPersonalOther;
import com.briroto.fengmao.ui.fragment.FragmentRechargeOther;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: splash, guide, the login landing page and the home screen's tabs and back key. */
public class StartTest extends AppTestBase {

    /**
     * Reads the preferences named after the package, with the key "isfrist" plus the version name.
     * The result is 0 when nothing was written, so 1 after the splash shows it recorded the first
     * start.
     */
    private static int firstStartFlag() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getInt("isfrist" + SaveDataHepler.getInstance().getVersionName(), 0);
    }

    @Test
    public void firstStartShowsGuideThenLoginLanding() throws Exception {
        start(SplashActivity.class);
        Activity guide = next();
        assertTrue(guide instanceof GuidanceActivity);
        assertEquals(1, firstStartFlag());

        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2);
        // Index 2 is the third guide page; settle lets the pager finish switching before the
        // button is clicked.
        settle();
        click(guide, R.id.btn_go);
        assertTrue(next() instanceof LoginIndexActivity);
        // The guide finishes itself after opening the landing page.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartWithoutSessionOpensLoginLanding() throws Exception {
        start(SplashActivity.class);
        assertTrue(next() instanceof GuidanceActivity);

        // The first start wrote the flag, so this second start skips the guide; no logIn means
        // there is no session.
        start(SplashActivity.class);
        assertTrue(next() instanceof LoginIndexActivity);
    }

    @Test
    public void landingOpensPasswordLoginAndRegister() {
        Activity landing = start(LoginIndexActivity.class);
        click(landing, R.id.btn_login);
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(landing, R.id.btn_register);
        assertEquals(RegisterActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void loginWithEmptyUserNameSendsNothing() {
        Activity login = start(LoginActivity.class);
        type(login, R.id.edit_pwd, "123456");
        ((com.briroto.fengmao.widget.ClearEditText) login.findViewById(R.id.edit_username)).editText.setText("");
        click(login, R.id.btn_login);
        settle();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
        // Besides the toast, there was no request and no screen was opened.
        assertNull(nextIntent());
    }

    @Test
    public void homeTabsSwitchAndBackTwiceCloses() {
        MenuActivity menu = start(MenuActivity.class);
        RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.tab_container);
        // The recharge tab is the one shown on opening.
        assertTrue(shownFragment(menu) instanceof FragmentRechargeOther);

        tabs.check(R.id.layout_shop);
        settle();
        assertTrue(shownFragment(menu) instanceof FragmentDevelopment);
        tabs.check(R.id.layout_user);
        settle();
        assertTrue(shownFragment(menu) instanceof FragmentPersonalOther);
        assertTrue(title(menu).contains("我的风猫"));
        tabs.check(R.id.layout_chongzhi);
        settle();
        assertTrue(shownFragment(menu) instanceof FragmentRechargeOther);

        // The first back press only shows the toast; the second finishes the activity.
        menu.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertTrue(!menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void homeRecreatedShowsOneTab() {
        // Built through ActivityController rather than start, so the test can recreate and destroy
        // it itself.
        ActivityController<MenuActivity> home = Robolectric.buildActivity(MenuActivity.class).setup();
        settle();
        // as on a rotation: the fragment manager brings back the tabs it held
        home.recreate();
        settle();
        // shownFragment fails if restored tabs and new ones were both visible.
        assertTrue(shownFragment(home.get()) instanceof FragmentRechargeOther);
        // Tears the activity down, since it was built outside start.
        home.pause().stop().destroy();
    }

    private static android.support.v4.app.Fragment shownFragment(MenuActivity menu) {
        android.support.v4.app.Fragment shown = null;
        for (android.support.v4.app.Fragment f : menu.getSupportFragmentManager().getFragments()) {
            // Null entries in the fragment list are skipped, since the support FragmentManager can
            // hold them.
            if (f != null && f.isVisible()) {
                // A second visible fragment means two tabs are shown at once.
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }
}
