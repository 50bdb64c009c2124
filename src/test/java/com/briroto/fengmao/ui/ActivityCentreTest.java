/*
 * Tests the activity centre, where campaigns load from ApiServer and tapping a row opens its page
 * in WebViewActivity. With the server stopped, both a pull-to-refresh and a load-more must show
 * the network toast and stop their spinners.
 */
package com.briroto.fengmao.ui;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.ActivitysActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;
import com.briroto.fengmao.widget.AutoLoadListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity centre: the campaigns from the server, each opening its page. */
public class ActivityCentreTest extends AppTestBase {

    @Test
    public void activitiesListAndRowOpensItsPage() throws Exception {
        Activity centre = start(ActivitysActivity.class);
        waitForText(centre, "活动中心 | 新用户首充立减5元 | 预存套餐多存多送");
        ListView list = (ListView) centre.findViewById(R.id.listView_base);
        // The list's adapter is a HeaderViewListAdapter, so the count is read from the adapter it
        // wraps, which holds just the campaigns.
        assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        // Position 1 is the second campaign, and its page is expected to load from the test
        // server's address.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity page = next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18089/page/activity2.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void failedRefreshAndLoadMoreEndTheirSpinners() throws Exception {
        Activity centre = start(ActivitysActivity.class);
        waitForText(centre, "预存套餐多存多送");
        AutoLoadListView list = (AutoLoadListView) centre.findViewById(R.id.listView_base);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) centre.findViewById(R.id.refresh_base);
        // With the server stopped, both the refresh and the load-more below fail on the network.
        server.stop();
        refresh.setRefreshing(true);
        // what the layout calls when a pull ends past its threshold
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitForToast("网络繁忙，请稍后重试");
        assertFalse(refresh.isRefreshing());

        // Clears the refresh toast, so that the next wait can only be met by the load-more's
        // toast.
        ShadowToast.reset();
        // A fast fling carries the list to its end, which starts a load-more.
        list.fling(8000);
        waitForToast("网络繁忙，请稍后重试");
        assertFalse(list.isLoading());
    }
}
