/*
 * Shows the user's packages as a paged list, under a header with next month's total return. On
 * creation it sets up the list and no-data adapters, two result listeners, pull-to-refresh on both
 * lists, load-more and row taps. It then sends the total request and the first page request. The
 * page counter is shared: a refresh sets it to 1, load-more raises it, and a failed load-more
 * lowers it again. The list listener clears the data only on page 1, so later pages are appended.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.DateHelper;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.MealResponse;
import com.briroto.fengmao.net.response.TotalPackageInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.adapter.MealAdapter;
import com.briroto.fengmao.ui.adapter.NoDataAdapter;
import com.briroto.fengmao.widget.AutoLoadListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MealActivity extends BaseActivity {

    @Bind(R.id.listView_base)
    AutoLoadListView listViewBase;
    @Bind(R.id.refresh_base)
    SwipeRefreshLayout refreshBase;
    @Bind(R.id.listView_nodata)
    ListView listViewNodata;
    @Bind(R.id.refresh_nodata_base)
    SwipeRefreshLayout refresh_nodata_base;
    /**
     * mList is the same list object the adapter was built on, so changes show only after
     * notifyDataSetChanged.
     */
    private List<MealResponse> mList;
    private SubscriberOnNextListener mOnNext;
    private SubscriberOnNextListener mtotalOnNext;
    private MealAdapter mAdapter;
    /**
     * page counts from 1 and count is the page size; both are sent to the server as strings.
     */
    private int page = 1;
    private int count = 10;
    private NoDataAdapter noDataAdapter;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_meal;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("我的套餐");
        mList = new ArrayList<>();
        noDataAdapter = new NoDataAdapter(getThis(), "这里没有数据哦", R.drawable.no_comments);
        listViewNodata.setAdapter(noDataAdapter);

        mAdapter = new MealAdapter(getThis(), R.layout.item_meal, mList);
        listViewBase.setAdapter(mAdapter);
        // Fills the header from the total request: the month label in tvTime and the amount text
        // in tvMoney.
        mtotalOnNext = new SubscriberOnNextListener<TotalPackageInfoResponse>() {
            @Override
            public void onNext(TotalPackageInfoResponse response) {
                if (response != null && !"".equals(response)) {
                    String stime = response.getNowTime();
                    // Only a time string of eight or more characters is reformatted to "yyyy.MM";
                    // a shorter one is shown as received.
                    if (stime.length() >= 8) {
                        stime = new DateHelper().stringToDateString(response.getNowTime(), "yyyy.MM").toString();
                    }
                    tvTime.setText("下月（" + stime + ")共返还:");
                    tvMoney.setText(response.getTotalSendAmt());
                }
            }

            // A failed total request is ignored, so the header keeps whatever text it already had.
            @Override
            public void onError() {

            }
        };
        mOnNext = new SubscriberOnNextListener<List<MealResponse>>() {
            @Override
            public void onNext(List<MealResponse> response) {
                // The loading flag and both refresh spinners are reset before the null check, so a
                // null response still stops them.
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                if (response != null) {
                    // Page 1 replaces the list and later pages extend it. For example, a refresh
                    // returning 10 items leaves 10 rows; a load-more for page 2 returning 4 items
                    // leaves 14.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(response);
                    mAdapter.notifyDataSetChanged();
                    // With no rows, the no-data list replaces the main refresh layout. Pulling on
                    // refresh_nodata_base then reloads page 1.
                    if (mAdapter.getCount() == 0) {
                        listViewNodata.setVisibility(View.VISIBLE);
                        refreshBase.setVisibility(View.GONE);
                    } else {
                        listViewNodata.setVisibility(View.GONE);
                        refreshBase.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Load-more sets the loading flag before it raises page, so this check undoes only a
            // load-more increment. A failed refresh leaves page at 1.
            @Override
            public void onError() {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (listViewBase.isLoading() && page > 1) {
                    page--;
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
                // Both refresh layouts do the same reset, because only one of them is visible at a
                // time.
                page = 1;
                findUserPackageInfo();
            }
        });
        refresh_nodata_base.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findUserPackageInfo();
            }
        });
        listViewBase.setLoadMoreListener(new AutoLoadListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The loading guard stops a second trigger from raising page again while a request
                // is still in flight.
                if (!listViewBase.isLoading()) {
                    listViewBase.setLoading(true);
                    page++;
                    findUserPackageInfo();
                }
            }
        });
        listViewBase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getThis(), MealDetailActivity.class);
                // position indexes mList directly, which works because the adapter shows mList in
                // order. MealDetailActivity reads the row back under the same "meal" key.
                intent.putExtra("meal",(Serializable) mList.get(position));
                startActivity(intent);
            }
        });
        // The two requests run independently and report to separate listeners, so they can finish
        // in either order.
        findTotalPackageInfo();
        findUserPackageInfo();
    }

    @Override
    protected void updateChildUI(BaseEvent baseEvent) {

    }


    /**
     * Asks for page `page` of `count` items, using the session fields inherited from BaseActivity.
     * HttpResultFunc turns the raw result into the list before mOnNext receives it.
     */
    private void findUserPackageInfo() {

        Observable observable = HttpMethods.getInstance().getmApiService()
                .findUserPackageInfo(appsessionid, String.valueOf(page), String.valueOf(count), currtentTime, appsessionsign)
                .map(new HttpResultFunc<List<MealResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<MealResponse>>(getThis(), mOnNext));
    }

    private void findTotalPackageInfo() {
        Observable observable = HttpMethods.getInstance().getmApiService()
                .findTotalPackageInfo(appsessionid, currtentTime, appsessionsign)
                .map(new HttpResultFunc<TotalPackageInfoResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<TotalPackageInfoResponse>(getThis(), mtotalOnNext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate sets the annotated fields that the listeners and handlers
        // above use.
        ButterKnife.bind(this);
    }

}
