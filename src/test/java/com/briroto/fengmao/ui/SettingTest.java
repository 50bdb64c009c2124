/*
 * Tests of the settings screens. Cache clearing is checked with a file written into the cache
 * directory. The password change goes through ModifyPwdActivity and is confirmed by logging in
 * again with the new password. Without a session, the password row opens the login screen. The
 * old-password tab is checked for a mismatched confirmation, and the recommend-code screen is
 * checked to make no request.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.LoginActivity;
import com.briroto.fengmao.ui.activity.ModifyPwdActivity;
import com.briroto.fengmao.ui.activity.PassWordMenagerActivity;
import com.briroto.fengmao.ui.activity.RecommendCodeActivity;
import com.briroto.fengmao.ui.activity.SettingActivity;
import com.briroto.fengmao.ui.fragment.FragmentOldPwd;
import com.briroto.fengmao.widget.ClearEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings (clear the cache, change the password; log out is in PersonalTabTest), the password tabs, the recommend-code screen. */
public class SettingTest extends AppTestBase {

    /**
     * The old-password tab's fields are ClearEditText widgets, so the text goes straight into
     * their inner editText.
     */
    private static void typeClear(Activity activity, int id, String text) {
        ((ClearEditText) activity.findViewById(id)).editText.setText(text);
    }

    /**
     * Reads a text view of the dialog shown last, which throws if no dialog was shown.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void clearCacheShowsSizeThenClears() throws Exception {
        Activity setting = start(SettingActivity.class);
        File cached = new File(setting.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes give the "2.00KB" checked below: 2048 / 1024 = 2.00. This assumes
            // the cache holds nothing else.
            out.write(new byte[2048]);
        }
        click(setting, R.id.rel_clear_cache);
        assertEquals("确定清除缓存吗？", dialogText(R.id.widget_dialog_title));
        assertEquals("当前缓存为2.00KB", dialogText(R.id.widget_dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_dialog_positive).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!cached.exists());

        // With the cache now empty, the same row shows a toast instead of the dialog.
        click(setting, R.id.rel_clear_cache);
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        logIn("13612345678", "123456");
        Activity setting = start(SettingActivity.class);
        click(setting, R.id.rel_modify_pwd);
        Activity modify = next();
        assertTrue(modify instanceof ModifyPwdActivity);
        type(modify, R.id.editText_old_pwd, "123456");
        type(modify, R.id.editText_new_pwd, "654321");
        type(modify, R.id.editText_password, "654321");
        click(modify, R.id.submit_btn);
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());
        // Logging in again with 654321 checks that the change reached the server, not only the
        // screen.
        logIn("13612345678", "654321");
    }

    @Test
    public void changePasswordWithoutSessionOpensLogin() {
        // There is no logIn here, so no session is stored.
        Activity setting = start(SettingActivity.class);
        click(setting, R.id.rel_modify_pwd);
        // Only the intent is checked; no LoginActivity is started.
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void passwordTabsOpenAndOldPasswordTabChecksItsForm() {
        FragmentActivity tabs = start(PassWordMenagerActivity.class);
        assertNotNull(tabs.findViewById(R.id.tabs));
        // commitNow adds the fragment synchronously, so its fields exist before they are typed
        // into.
        tabs.getSupportFragmentManager().beginTransaction().add(R.id.lin_root, new FragmentOldPwd()).commitNow();
        typeClear(tabs, R.id.editText_old_pwd, "123456");
        typeClear(tabs, R.id.edit_new_pwd, "654321");
        // 654320 differs from the new password 654321 in its last digit, which triggers the
        // mismatch toast.
        typeClear(tabs, R.id.edit_pwd, "654320");
        click(tabs, R.id.btn_confirm);
        assertEquals("两次输入不同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendCodeScreenOpensAndSendsNothing() {
        Activity recommend = start(RecommendCodeActivity.class);
        type(recommend, R.id.editext_code, "R000001");
        click(recommend, R.id.btn_login);
        settle();
        // An empty call log after settle shows the button sent no request.
        assertTrue(server.calls.isEmpty());
    }
}
