/*
 * Drives the account screens end to end against ApiServer: registering with an SMS code and a
 * password, binding a dealer, the waiting screen, login, password reset and the splash screen's
 * routing. Helpers type into views by id and click them, then follow the activity that starts next
 * with next() or nextIntent(). The server hands out the SMS codes, and the bind status it holds
 * for a mobile decides where login and the splash send the user. The tests assert on screen
 * classes, the texts shown, toasts and the calls the server recorded.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Intent;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.ui.activity.BindRegisterMobileActivity;
import com.briroto.fengmao.ui.activity.BindingAgentActivity;
import com.briroto.fengmao.ui.activity.BindingMessageActivity;
import com.briroto.fengmao.ui.activity.BindingWaittingActivity;
import com.briroto.fengmao.ui.activity.GuidanceActivity;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.MenuActivity;
import com.briroto.fengmao.ui.activity.RegisterActivity;
import com.briroto.fengmao.ui.activity.RegisterOtherActivity;
import com.briroto.fengmao.ui.activity.ResetPwdActivity;
import com.briroto.fengmao.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, dealer binding, the waiting screen, login, password reset and the splash's routing. */
public class AccountTest extends AppTestBase {
    /**
     * The mobile that the login, routing and reset tests sign in with, using password 123456 until
     * the reset test changes it.
     */
    private static final String AGENT = "13612345678";

    /** Registers a new mobile through the register screens and returns the dealer form that follows. */
    private Activity register(String mobile) throws Exception {
        Activity register = start(RegisterActivity.class);
        type(register, R.id.editText_tel, mobile);
        click(register, R.id.textView_getcode);
        // Waiting for the success toast makes sure the server has issued the code before lastCode
        // reads it.
        waitForToast("发送短信成功");
        // The code comes from the server's record of the last code it sent to this mobile, so no
        // SMS has to be read.
        type(register, R.id.editText_erification_code, server.lastCode(mobile));
        click(register, R.id.textView_confirm);
        Activity password = next();
        assertTrue(password instanceof RegisterOtherActivity);
        type(password, R.id.editText_password, "abc123");
        type(password, R.id.editText_confirm_password, "abc123");
        click(password, R.id.textView_confirm);
        Activity dealer = next();
        assertTrue(dealer instanceof BindRegisterMobileActivity);
        return dealer;
    }

    /**
     * Submits a dealer name and mobile and leaves the caller to follow the next screen. In these
     * tests a known dealer leads to BindingMessageActivity and an unknown one leads to
     * BindingWaittingActivity.
     */
    private static void fillDealer(Activity form, String name, String mobile) {
        type(form, R.id.edit_username, name);
        type(form, R.id.user_phone, mobile);
        click(form, R.id.btn_next);
    }

    /**
     * Returns the login screen itself, so callers can check that it stays open or read the intent
     * it started.
     */
    private Activity logInThroughScreen(String passWord) throws Exception {
        Activity login = start(LoginActivity.class);
        type(login, R.id.edit_username, AGENT);
        type(login, R.id.edit_pwd, passWord);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registerAndBindSeededDealerOpensHome() throws Exception {
        // 13800138000 is a dealer the server knows, so the confirm screen shows the dealer's name
        // and mobile among the texts that shown() joins with " | ".
        fillDealer(register("13700001111"), "风猫总店", "13800138000");
        Activity message = next();
        assertTrue(message instanceof BindingMessageActivity);
        assertTrue(shown(message).contains("风猫总店 | 经销商手机号:  | 13800138000"));
        click(message, R.id.btn_use);
        assertTrue(next() instanceof MenuActivity);
    }

    @Test
    public void registerWithUnknownDealerWaitsThenRebindsToHome() throws Exception {
        // An unknown dealer mobile sends the user to the waiting screen, and refresh then brings
        // that dealer's mobile onto it.
        fillDealer(register("13700002222"), "新开小店", "13911112222");
        Activity waiting = next();
        assertTrue(waiting instanceof BindingWaittingActivity);
        waitForText(waiting, "新开小店");
        click(waiting, R.id.btn_refresh);
        waitForText(waiting, "13911112222");

        click(waiting, R.id.textView_binding);
        Intent rebind = nextIntent();
        Activity form = next(rebind);
        assertTrue(form instanceof BindingAgentActivity);
        fillDealer(form, "城东经销部", "13900139000");
        assertTrue(next() instanceof BindingMessageActivity);
        // Submitting finishes the form, which sets the result code and intent that are handed back
        // to the waiting screen below.
        assertTrue(form.isFinishing());
        // the form's result comes back to the waiting screen, which refreshes
        shadowOf(waiting).receiveResult(rebind, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(next() instanceof MenuActivity);
    }

    @Test
    public void loginRoutesByBindingState() throws Exception {
        // Bind states -1 and 0 both lead to the dealer form, 1 leads to the waiting screen and 2
        // leads to home; screens[i] pairs with states[i].
        int[] states = {-1, 0, 1, 2};
        Class<?>[] screens = {BindingAgentActivity.class, BindingAgentActivity.class,
                BindingWaittingActivity.class, MenuActivity.class};
        for (int i = 0; i < states.length; i++) {
            server.setBindStatus(AGENT, states[i]);
            logInThroughScreen("123456");
            // Only the target class name of the started intent is compared, so each round checks
            // the route without starting the activity.
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
        // the password is not kept in plain text
        assertNotEquals("123456", SaveDataHepler.getInstance().getString("pwd"));
    }

    @Test
    public void loginWithWrongPasswordShowsServerMessage() throws Exception {
        Activity login = logInThroughScreen("000000");
        // The server's message reaches the user as a toast, no next screen is started and the
        // login screen does not finish.
        waitForToast("error:用户名或密码错误");
        assertNull(nextIntent());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void startWithSessionRoutesByBindingState() throws Exception {
        // With no session yet, the splash goes to GuidanceActivity. Once logIn has stored a
        // session, each later splash start routes by the bind status set just before it.
        start(SplashActivity.class);
        assertTrue(next() instanceof GuidanceActivity);
        logIn(AGENT, "123456");
        int[] states = {-1, 0, 1, 2};
        Class<?>[] screens = {BindingAgentActivity.class, BindingAgentActivity.class,
                BindingWaittingActivity.class, MenuActivity.class};
        for (int i = 0; i < states.length; i++) {
            server.setBindStatus(AGENT, states[i]);
            start(SplashActivity.class);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Activity reset = next();
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.editText_tel, AGENT);
        click(reset, R.id.textView_getcode);
        waitForToast("发送短信成功");
        type(reset, R.id.editText_erification_code, server.lastCode(AGENT));
        type(reset, R.id.editText_password, "654321");
        click(reset, R.id.textView_complete_register);
        waitForToast("修改成功");
        // Once the reset succeeds the reset screen finishes, and the login screen still held in
        // login is used again with the new password.
        assertTrue(reset.isFinishing());

        type(login, R.id.edit_username, AGENT);
        type(login, R.id.edit_pwd, "654321");
        click(login, R.id.btn_login);
        assertTrue(next() instanceof MenuActivity);
    }

    @Test
    public void shortPhoneNumberSendsNoCode() {
        // A 7-digit number is refused by the screen itself: the toast says the number is shorter
        // than 11 digits, and the server records no call at all.
        Activity register = start(RegisterActivity.class);
        type(register, R.id.editText_tel, "1361234");
        click(register, R.id.textView_getcode);
        settle();
        assertEquals("手机号不能小于11位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }
}
