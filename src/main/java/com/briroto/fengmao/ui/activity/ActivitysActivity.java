/*
 * Shows a paged, pull-to-refresh list of activity entries and opens a web page for the tapped
 * entry. Pull-to-refresh on either swipe layout resets page to 1, and scrolling to the end bumps
 * page; both then call findAcctActivity. Its single shared listener, mOnNext, either replaces or
 * appends to mList depending on page. That listener also swaps between the data list and the
 * empty-state list by adapter count, and it clears the loading and refreshing flags that the
 * listeners set.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.ActivityResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.adapter.ActivityAdapter;
import com.briroto.fengmao.ui.adapter.NoDataAdapter;
import com.briroto.fengmao.widget.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 描述：活动中心
 */
public class ActivitysActivity extends BaseActivity {
    @Bind(R.id.listView_base)
    AutoLoadListView listViewBase;
    @Bind(R.id.refresh_base)
    SwipeRefreshLayout refreshBase;
    @Bind(R.id.listView_nodata)
    ListView listViewNodata;
    @Bind(R.id.refresh_nodata_base)
    SwipeRefreshLayout refresh_nodata_base;


    /**
     * Backing list shared with mAdapter; it is changed in place and only assigned once, so the
     * adapter always sees the current entries.
     */
    private List<ActivityResponse> mList;
    private ActivityAdapter mAdapter;
    private NoDataAdapter noDataAdapter;
    private SubscriberOnNextListener mOnNext;
    /**
     * Page number sent with the next request, starting at 1; it is written before each request and
     * read again in the response callback to choose between replace and append.
     */
    private int page = 1;
    /**
     * Page size sent with every request, fixed at 10.
     */
    private int count = 10;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_activitys;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("活动中心");
        mList = new ArrayList<>();
        noDataAdapter = new NoDataAdapter(getThis(), "这里没有数据哦", R.drawable.no_comments);
        listViewNodata.setAdapter(noDataAdapter);
        mAdapter = new ActivityAdapter(getThis(), R.layout.item_activity, mList);
        listViewBase.setAdapter(mAdapter);
        mOnNext = new SubscriberOnNextListener<List<ActivityResponse>>() {
            @Override
            public void onNext(List<ActivityResponse> response) {
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                // A null response still clears the spinners above but leaves the list and the
                // visibility unchanged.
                if (response != null) {
                    // Page 1 means an initial load or a refresh, so old entries are dropped; any
                    // later page is appended, for example 10 entries plus a page 2 of 10 gives 20.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(response);
                    mAdapter.notifyDataSetChanged();
                    // Visibility follows the adapter count after the merge. An empty page 1 hides
                    // the data list's swipe layout and shows the empty-state list, whose own swipe
                    // layout can start a refresh again.
                    if (mAdapter.getCount() == 0) {
                        listViewNodata.setVisibility(View.VISIBLE);
                        refreshBase.setVisibility(View.GONE);
                    } else {
                        listViewNodata.setVisibility(View.GONE);
                        refreshBase.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError() {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (listViewBase.isLoading() && page > 1) {
                    page -= 1;
                }
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        refreshBase.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findAcctActivity();
            }
        });

        refresh_nodata_base.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findAcctActivity();
            }
        });
        listViewBase.setLoadMoreListener(new AutoLoadListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // This guard stops a second scroll from bumping the page while a request is
                // pending. onNext and onError clear the flag.
                if (!listViewBase.isLoading()) {
                    listViewBase.setLoading(true);
                    page += 1;
                    findAcctActivity();
                }
            }
        });
        listViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getThis(), WebViewActivity.class);
                // position indexes mList directly; the share extras are sent empty and the type is
                // fixed.
                intent.putExtra("url", mList.get(position).getContentUrl());
                intent.putExtra("type", "huodong");
                intent.putExtra("shareTitle", "");
                intent.putExtra("shareDesc", "");
                intent.putExtra("shareBanner", "");
                startActivity(intent);

            }
        });
        // The first load runs with page 1 once all the listeners are in place.
        findAcctActivity();

    }


    @Override
    protected void updateChildUI(BaseEvent event) {
    }

    private void findAcctActivity() {
        // Page and count go out as strings, together with the base class's currtentTime and sign.
        Observable observable = HttpMethods.getInstance().getmApiService().findAcctActivity(String.valueOf(
                page), String.valueOf(count), currtentTime, sign)
                .map(new HttpResultFunc<List<ActivityResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mOnNext));
    }

}
