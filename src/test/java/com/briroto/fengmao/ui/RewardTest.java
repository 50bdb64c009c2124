/*
 * Tests of the reward screens, run against the base class's test server. Each test logs in and
 * opens MyRewardActivity or RewardListActivity, then compares the shown text with the amounts and
 * names the server answers. The first test follows the title-bar button from the account screen to
 * the records and switches their tabs. The second uses a new user with nothing to withdraw. The
 * third registers eight more referred users through the app's own ApiService. It then stops the
 * server while scrolling to the end of the referred-users list, and checks that the missing page
 * still loads on a later scroll once the server is back.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.net.ApiService;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.response.RewardUserResponse;
import com.briroto.fengmao.ui.activity.MyRewardActivity;
import com.briroto.fengmao.ui.activity.RewardListActivity;
import com.briroto.fengmao.ui.fragment.RewardUserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My rewards: the cash account amounts, withdrawing, and the records of referred users and their orders. */
public class RewardTest extends AppTestBase {

    @Test
    public void rewardsShowAmountsAndRecordsListReferredUsersAndOrders() throws Exception {
        logIn("13612345678", "123456");
        Activity reward = start(MyRewardActivity.class);
        waitForText(reward, "奖励余额(元) | 128.50 | 可提现(元) | 11.00 | 不可提现(元) | 1.00");
        // 11.00 can be withdrawn: the check passes (there is no withdraw call to make)
        click(reward, R.id.textView_complete_register);
        // No toast at all means the withdraw check raised no complaint about the amount.
        assertNull(ShadowToast.getTextOfLatestToast());

        click(reward, R.id.widget_title_right_layout);
        Activity records = next();
        assertTrue(records instanceof RewardListActivity);
        // The records load asynchronously, so waiting for one name first makes the contains checks
        // below run against a loaded list.
        waitForText(records, "老陈");
        assertTrue(shown(records).contains("小丽 | "));
        assertTrue(shown(records).contains("阿明 | "));
        assertTrue(shown(records).contains(" | 11元"));

        final ViewPager pages = (ViewPager) records.findViewById(R.id.vp_view);
        ((TabLayout) records.findViewById(R.id.tabs)).getTabAt(1).select();
        // Lets the tab selection move the pager and start the orders page's request before the
        // page index is checked.
        settle();
        assertEquals(1, pages.getCurrentItem());
        // The orders tab lists one row per order, with its reward type, order amount and reward.
        waitForText(records, "小丽 | 流量充值奖励 | 订单金额:  | 19.60 | 奖励:  | 1.00");
        assertTrue(shown(records).contains("阿明 | 预存套餐奖励 | 订单金额:  | 500.00 | 奖励:  | 10.00"));
        assertTrue(shown(records).contains("阿明 | 话费充值奖励 | 订单金额:  | 49.75 | 奖励:  | 1.00"));
    }

    @Test
    public void withdrawWithNothingToWithdraw() throws Exception {
        logInNewUser("13700006666");
        Activity reward = start(MyRewardActivity.class);
        // Waits for the cash-account request itself, since with all amounts at zero no text change
        // shows that the answer came. settle then lets the answer be applied before the click.
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.calls.contains("d-app/API/getUserCashAccount");
            }
        }));
        settle();
        click(reward, R.id.textView_complete_register);
        // The toast says the withdrawable amount must be greater than 0.
        waitForToast("可提现金额必须大于0");
    }

    @Test
    public void referredUsersPageFailedOnTheNetworkLoadsOnTheNextScroll() throws Exception {
        logIn("13612345678", "123456");
        // eight more users with the agent's code: 11 referred users, the oldest (阿明) alone on page 2
        ApiService api = HttpMethods.getInstance().getmApiService();
        // Mobiles 13700007000 to 13700007007: "1370000700" followed by i for i = 0..7.
        for (int i = 0; i < 8; i++) {
            String mobile = "1370000700" + i;
            // toBlocking().first() makes each call finish before the next one starts, so the SMS
            // code exists before register reads it through server.lastCode.
            api.getMobileCode(mobile, "", "", "", "ANDROID", "C").toBlocking().first();
            // Registers with the logged-in agent's recommend code from saved data, so each new
            // user counts as referred by the agent.
            api.register(mobile, "123456", SaveDataHepler.getInstance().getString("recommendCode"), server.lastCode(mobile),
                    "", "", "", "ANDROID", "C").toBlocking().first();
        }
        Activity records = start(RewardListActivity.class);
        ListView list = null;
        // If no RewardUserFragment is found, list stays null and the waits below fail.
        for (Fragment f : ((RewardListActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof RewardUserFragment) {
                list = (ListView) f.getView().findViewById(R.id.listView_base);
            }
        }
        final ListView users = list;
        // Ten rows is the first page: 10 of the 11 users.
        assertTrue(waitFor(() -> rows(users) == 10));

        // With the server stopped, the next-page request fails and the list must not count that
        // page as loaded.
        server.stop();
        scrollToEnd(users);
        waitForToast("网络繁忙，请稍后重试");
        // Restarts at the app's base URL so the app's next request reaches it again.
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        scrollToEnd(users);
        assertTrue("rows: " + rows(users), waitFor(() -> rows(users) == 11));
        // Position 10 is the 11th row, the first and only one from page 2.
        assertEquals("阿明", ((RewardUserResponse) users.getItemAtPosition(10)).getNickName());
    }
}
