/*
 * Shows a paged list of reward users that reloads on a pull and grows as the list scrolls to its
 * end. onCreateViewInitViews builds the title bar, both adapters and a single callback, registers
 * two refresh listeners and a load-more listener that all go through findRecoUser, and then issues
 * the first request. All of them share the page field: a pull resets it to 1, load-more increments
 * it first, and the callback uses it to decide whether to clear old rows. The callback is created
 * before the first request because each subscriber takes it.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.RewardUserResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.adapter.NoDataAdapter;
import com.briroto.fengmao.ui.adapter.RewardUserAdapter;
import com.briroto.fengmao.widget.AutoLoadListView;
import com.briroto.fengmao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RewardUserFragment extends BaseFragment{

    @Bind(R.id.listView_base)
    AutoLoadListView listViewBase;
    @Bind(R.id.refresh_base)
    SwipeRefreshLayout refreshBase;

    /**
     * Current page, starting at 1 and sent as a string; count fixes the page size at 10, so the
     * first request asks for "1" and "10".
     */
    private int page = 1;
    private int count = 10;

    private RewardUserAdapter mAdapter;
    /**
     * Backing list of the adapter; it is only cleared and appended to, never replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<RewardUserResponse>mList;

    private SubscriberOnNextListener mOnNext;
    private TitleBar mTitleBar;
    private NoDataAdapter noDataAdapter;
    @Bind(R.id.listView_nodata)
    ListView listViewNodata;
    @Bind(R.id.refresh_nodata_base)
    SwipeRefreshLayout refresh_nodata_base;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_reward_user;
    }

    @Override
    protected void onCreateViewInitViews() {
        mTitleBar= (TitleBar) getActivity().findViewById(R.id.base_titleBar);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle("奖励记录");

        mList=new ArrayList<>();
        noDataAdapter = new NoDataAdapter(getActivity(), "这里没有数据哦", R.drawable.no_comments);
        listViewNodata.setAdapter(noDataAdapter);
        mAdapter=new RewardUserAdapter(getActivity(),R.layout.item_rewarduser,mList);
        listViewBase.setAdapter(mAdapter);
        // One handler serves the first load, both refreshes and every load-more.
        mOnNext=new SubscriberOnNextListener<List<RewardUserResponse>>() {
            @Override
            public void onNext(List<RewardUserResponse> rewardUserResposes) {
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                // On a null result nothing changes except that the spinners stop.
                if (rewardUserResposes != null) {
                    // Only page 1 clears old rows; a later page is appended. For example, 20 rows
                    // plus a page 3 answer of 7 give 27.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(rewardUserResposes);
                    mAdapter.notifyDataSetChanged();
                    // Tested after the merge, so an empty first page swaps in the no-data list,
                    // while an empty later page keeps the rows already shown.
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
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (listViewBase.isLoading() && page > 1) {
                    page--;
                }
                // Every spinner is stopped, since the failed request may have come from either
                // refresh or from load-more, and then a "network busy, try again later" toast
                // appears.
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                Toast.makeText(getActivity(),"网络繁忙，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        };
        refreshBase.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the main list resets to page 1, so the answer replaces the rows.
                page = 1;
                findRecoUser();
            }
        });
        refresh_nodata_base.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the no-data screen reloads from page 1 as well.
                page = 1;
                findRecoUser();
            }
        });
        listViewBase.setLoadMoreListener(new AutoLoadListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While a load is in flight, further load-more calls are ignored. The page is
                // incremented before the request, so findRecoUser sends the next number.
                if (!listViewBase.isLoading()) {
                    listViewBase.setLoading(true);
                    page++;
                    findRecoUser();
                }
            }
        });

        // Initial load of page 1.
        findRecoUser();
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    private void findRecoUser(){
        // Builds the request from the session id, the page and count as strings, and currtentTime
        // and appsessionsign from the base fragment, then maps the response through HttpResultFunc
        // into the row list.
        Observable observable= HttpMethods.getInstance().getmApiService().findRecoUser(appsessionid,String.valueOf(page),String.valueOf(count),currtentTime,appsessionsign)
                .map(new HttpResultFunc<List<RewardUserResponse>>());
        // The subscriber receives mOnNext, so the shared callback handles every outcome.
        HttpMethods.getInstance().toSubscribe(observable,new NoProgressSubcriber<List<RewardUserResponse>>(getActivity(),mOnNext));
    }

}
