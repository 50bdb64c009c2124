/*
 * Tests of the update check, built on RechargeTestBase.home(). The server's seeded latest-version
 * answer decides whether MenuActivity shows an update dialog when it opens and again from the
 * personal tab's check-update row. checks() counts update requests in the server's call log, so a
 * test can wait for a check that shows nothing on screen.
 */
package com.briroto.fengmao.ui;

import android.app.Dialog;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.MenuActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check, on opening home and from the personal tab. */
public class UpdateCheckTest extends RechargeTestBase {
    /**
     * The path of the update request as it appears in server.calls.
     */
    private static final String CHECK = "apps/latest/com.briroto.fengmao";

    private int checks() {
        int n = 0;
        for (String call : server.calls) {
            n += call.equals(CHECK) ? 1 : 0;
        }
        return n;
    }

    private void openPersonalTabAndCheck(MenuActivity menu) {
        ((RadioGroup) menu.findViewById(R.id.tab_container)).check(R.id.layout_user);
        settle();
        click(menu, R.id.rel_checkupdate);
    }

    @Test
    public void newerVersionIsOfferedOnHomeAndFromPersonalTab() throws Exception {
        MenuActivity menu = home();
        // The check runs asynchronously after home opens, so the test waits for the dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("发现新版本1.1", ((TextView) first.findViewById(R.id.widget_dialog_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) first.findViewById(R.id.widget_dialog_message)).getText().toString());
        first.findViewById(R.id.widget_dialog_negative).performClick();
        assertTrue(!first.isShowing());

        openPersonalTabAndCheck(menu);
        // A dialog other than the dismissed one shows the personal-tab check opened a new dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != first));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sameVersionSaysNothing() throws Exception {
        // The seed is set before home(), so both the opening check and the personal-tab check get
        // this answer.
        server.seed.latestVersion.put("version", "1");
        server.seed.latestVersion.put("build", "1");
        server.seed.latestVersion.put("versionShort", "1.0");
        MenuActivity menu = home();
        // With nothing shown on screen, only the request count tells that each check finished;
        // settle then lets the answer be handled.
        assertTrue(waitFor(() -> checks() == 1));
        settle();
        openPersonalTabAndCheck(menu);
        assertTrue(waitFor(() -> checks() == 2));
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // No toast either, so an up-to-date version gives no message at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
