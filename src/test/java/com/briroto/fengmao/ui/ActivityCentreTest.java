package com.briroto.fengmao.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.briroto.fengmao.AppTestBase;
import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.ActivitysActivity;
import com.briroto.fengmao.ui.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity centre: the campaigns from the server, each opening its page. */
public class ActivityCentreTest extends AppTestBase {

    @Test
    public void activitiesListAndRowOpensItsPage() throws Exception {
        Activity centre = start(ActivitysActivity.class);
        waitForText(centre, "活动中心 | 新用户首充立减5元 | 预存套餐多存多送");
        ListView list = (ListView) centre.findViewById(R.id.listView_base);
        assertEquals(3, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity page = next();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18089/page/activity2.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
