/*
 * Robolectric tests of UserInfoOtherActivity and the two screens it opens, BindUserMobileActivity
 * and TrueNameActivity. Robolectric does not pass results between activities, so returnTo hands
 * the child's result code and intent to user info, which must then show the new data. Input that
 * fails the screens' own checks must toast and send nothing, seen as an empty server.calls.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.BindUserMobileActivity;
import com.briroto.fengmao.ui.activity.TrueNameActivity;
import com.briroto.fengmao.ui.activity.UserInfoOtherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User info: the mobile, the bound mobile and the real-name status; binding a mobile; real-name verification. */
public class ProfileTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of user info and starts the screen it opens. */
    private Activity open(Activity info, int row) throws Exception {
        // Clicks the row, then next() returns the screen it started.
        click(info, row);
        return next();
    }

    /** Hands the finished screen's result back to user info, as the system does. */
    private void returnTo(Activity info, Activity child) {
        // The child must already be finishing, so returnTo is called only after the step that
        // closes it.
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        // The request intent names the child's class so Robolectric can pair it with the request
        // user info made; code and data come from the child's shadow.
        shadowOf(info).receiveResult(new Intent(info, child.getClass()), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void userInfoThenBindMobileWithSmsCode() throws Exception {
        logIn("13612345678", "123456");
        Activity info = start(UserInfoOtherActivity.class);
        // Waiting for the real-name status lets the page load before the mobile rows are read.
        waitForText(info, "未实名");
        assertEquals("13612345678", text(info, R.id.tv_usermobile));
        assertEquals("未绑定", text(info, R.id.tv_binduser_mobile));

        Activity bind = open(info, R.id.relativeLayout_bind_user_mobile);
        assertTrue(bind instanceof BindUserMobileActivity);
        type(bind, R.id.editText_tel, "13712345678");
        click(bind, R.id.textView_getcode);
        waitForToast("发送短信成功");
        // The SMS code is read from the server's record for the new number, so no code is fixed in
        // the test.
        type(bind, R.id.editText_erification_code, server.lastCode("13712345678"));
        click(bind, R.id.textView_complete_register);
        waitForToast("绑定成功");
        returnTo(info, bind);
        // The bound mobile row changes only after the result is handed back.
        waitForText(info, "13712345678");
        assertEquals("13712345678", text(info, R.id.tv_binduser_mobile));
    }

    @Test
    public void bindMobileRefusesMalformedNumber() {
        Activity bind = start(BindUserMobileActivity.class);
        type(bind, R.id.editText_tel, "12345678901");
        click(bind, R.id.textView_getcode);
        // settle lets the click finish; then the toast must show and the server must have had no
        // request at all.
        settle();
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void realNameIsCheckedThenSentAndUnderReview() throws Exception {
        logIn("13612345678", "123456");
        Activity info = start(UserInfoOtherActivity.class);
        waitForText(info, "未实名");

        Activity trueName = open(info, R.id.relativeLayout_modify_truename);
        assertTrue(trueName instanceof TrueNameActivity);
        type(trueName, R.id.editText_id_name, "张三");
        // The two ID numbers differ only in their last character; this one is refused with a toast
        // and the screen stays open.
        type(trueName, R.id.editText_id_number, "110105194912310021");
        click(trueName, R.id.textView_complete_register);
        assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertTrue(!trueName.isFinishing());

        type(trueName, R.id.editText_id_number, "11010519491231002X");
        click(trueName, R.id.textView_complete_register);
        // waitFor's result is ignored here; returnTo asserts the screen is finishing.
        waitFor(trueName::isFinishing);
        returnTo(info, trueName);
        // After the result is handed back, user info shows the review status.
        waitForText(info, "审核中");
    }

    @Test
    public void realNameRefusesEmptyName() {
        // No logIn here: the empty name is refused before any request is made.
        Activity trueName = start(TrueNameActivity.class);
        type(trueName, R.id.editText_id_number, "11010519491231002X");
        click(trueName, R.id.textView_complete_register);
        settle();
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }
}
