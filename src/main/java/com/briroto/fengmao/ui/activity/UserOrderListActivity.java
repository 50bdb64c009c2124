/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and switches to an
 * empty-state list when nothing is loaded. onCreateInitView wires the adapters and listeners, then
 * requests page 1. Every request goes through findUserOrderList, which reads the shared page and
 * count fields, and mOnNext merges each reply into mList. Refresh on either layout resets page to
 * 1, load-more advances it, and onError rolls back a failed load-more.
 */
package com.briroto.fengmao.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.UserOrderListResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.adapter.NoDataAdapter;
import com.briroto.fengmao.ui.adapter.UserOrderAdapter;
import com.briroto.fengmao.widget.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UserOrderListActivity extends BaseActivity {


    @Bind(R.id.listView_base)
    AutoLoadListView listViewBase;
    @Bind(R.id.refresh_base)
    SwipeRefreshLayout refreshBase;
    @Bind(R.id.listView_nodata)
    ListView listViewNodata;
    @Bind(R.id.refresh_nodata_base)
    SwipeRefreshLayout refresh_nodata_base;

    private UserOrderAdapter mAdapter;
    private NoDataAdapter noDataAdapter;
    private List<UserOrderListResponse> mList;
    private SubscriberOnNextListener mOnNext;
    /**
     * page is 1-based and is read by findUserOrderList when the request is built, so callers must
     * set it first; count is the page size, 10 rows.
     */
    private int page = 1;
    private int count = 10;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("我的订单");
        mList = new ArrayList<>();
        noDataAdapter = new NoDataAdapter(getThis(), "这里没有数据哦", R.drawable.no_comments);
        listViewNodata.setAdapter(noDataAdapter);
        // mList is the list handed to UserOrderAdapter; onNext edits it in place and then calls
        // notifyDataSetChanged.
        mAdapter = new UserOrderAdapter(getThis(), R.layout.item_order, mList);
        listViewBase.setAdapter(mAdapter);

        mOnNext = new SubscriberOnNextListener<List<UserOrderListResponse>>() {
            @Override
            public void onNext(List<UserOrderListResponse> res) {
                // All three loading indicators are cleared first, whichever of refresh or
                // load-more started the request.
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                if (res != null) {
                    Log.d("devtag", "size:" + res.size() + "page:" + page);
                    // Page 1 replaces the rows and later pages append. For example, page 1 with 10
                    // rows and then page 2 with 10 rows gives 20, while a refresh back to page 1
                    // starts from empty again. A null reply keeps the current rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(res);
                }
                mAdapter.notifyDataSetChanged();
                // Visibility follows the adapter count after the update. With zero rows the main
                // refresh layout is hidden and the empty-state list is shown, and its own refresh
                // layout lets the user retry.
                if (mAdapter.getCount() == 0) {
                    listViewNodata.setVisibility(View.VISIBLE);
                    refreshBase.setVisibility(View.GONE);
                } else {
                    listViewNodata.setVisibility(View.GONE);
                    refreshBase.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (listViewBase.isLoading() && page > 1) {
                    page--;
                }
                // The isLoading test above must run before this reset; otherwise a failed
                // load-more could not be told apart from a failed refresh. For example, if page 2
                // fails, page drops back to 1, and the next scroll asks for 2 again.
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
                findUserOrderList();
            }
        });
        refresh_nodata_base.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findUserOrderList();
            }
        });
        listViewBase.setLoadMoreListener(new AutoLoadListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The isLoading flag keeps a second scroll from advancing page while a request is
                // in flight; onNext and onError both clear it.
                if (!listViewBase.isLoading()) {
                    listViewBase.setLoading(true);
                    page++;
                    findUserOrderList();
                }

            }
        });
        // The first load runs only after mOnNext exists, because findUserOrderList passes it to
        // the subscriber.
        findUserOrderList();
    }


    @Override
    protected void updateChildUI(BaseEvent baseEvent) {

    }

    /**
     * Sends page and count as strings, together with the session fields from BaseActivity. The
     * reply is mapped to a list of UserOrderListResponse and delivered to mOnNext.
     */
    private void findUserOrderList() {
        Observable observable = HttpMethods.getInstance().getmApiService()
                .findUserOrderList(appsessionid, String.valueOf(page), String.valueOf(count), currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<List<UserOrderListResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<UserOrderListResponse>>(getThis(), mOnNext));
    }

}
