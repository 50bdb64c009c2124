/*
 * Tests the packages screen and one package's return details for an account with paid packages,
 * and the empty screen for a new user. The heading sums the returns due in the month after the
 * current one. The detail list loads 10 rows a page and, after a load-more fails, asks for that
 * page again at the next scroll.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.MealActivity;
import com.briroto.fengmao.ui.activity.MealDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My packages (monthly returns of paid prestore orders) and one package's return details. */
public class PackageTest extends AppTestBase {

    @Test
    public void packagesShowNextMonthAndDetailsLoadByPage() throws Exception {
        logIn("13612345678", "123456");
        Activity meals = start(MealActivity.class);
        // Built from the clock as yyyy.MM, so a run in December names January of the next year.
        String nextMonth = YearMonth.now().plusMonths(1).format(DateTimeFormatter.ofPattern("yyyy.MM"));
        waitForText(meals, "下月（" + nextMonth + ")共返还: | 130.00");
        final ListView list = (ListView) meals.findViewById(R.id.listView_base);
        assertEquals(2, rows(list));
        assertTrue(shown(meals).contains("预存300元 | 300元 | YC"));
        assertTrue(shown(meals).contains("每月返还30.00元"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = next();
        assertTrue(detail instanceof MealDetailActivity);
        waitForText(detail, "每月返还30.00元");
        // The amounts already returned and not yet returned for this package.
        assertTrue(shown(detail).contains("已返: | 60.00元 | 未返: | 300.00元"));
        final ListView returns = (ListView) detail.findViewById(R.id.listView_base);
        assertEquals(10, rows(returns));
        assertTrue(shown(detail).contains("30.00 | 60.00 | 已送"));

        // a load-more that fails on the network is asked for again at the next scroll
        server.stop();
        // Reaching the end starts a load-more, which fails with the server stopped and shows the
        // network toast.
        scrollToEnd(returns);
        waitForToast("网络繁忙，请稍后重试");
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        scrollToEnd(returns);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(returns) == 12;
            }
        }));
        // Selecting the last row brings it on screen so that shown() can read it: the 12th return,
        // not yet sent.
        returns.setSelection(11);
        settle();
        assertTrue(shown(detail).contains("30.00 | 360.00 | 未送"));
    }

    @Test
    public void newUserHasNoPackages() throws Exception {
        logInNewUser("13700005555");
        Activity meals = start(MealActivity.class);
        waitForText(meals, "这里没有数据哦");
        assertEquals(View.GONE, meals.findViewById(R.id.refresh_base).getVisibility());
        // With no packages, the total still shows as 0.00.
        assertTrue(shown(meals).contains("0.00"));
    }
}
