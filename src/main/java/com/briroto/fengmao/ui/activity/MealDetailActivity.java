/*
 * Shows the paged return records of one package, which arrives through the "meal" intent extra.
 * The header above the list is filled from that passed package rather than from the server rows.
 * Refresh, load-more and error handling follow the same page counter rules as the package list:
 * refresh sets page to 1, load-more raises it, and a failed load-more lowers it. Each page 1
 * result refills the header and replaces the list; later pages are appended.
 */
package com.briroto.fengmao.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.MealDetailResponse;
import com.briroto.fengmao.net.response.MealResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.adapter.MealDetailAdapter;
import com.briroto.fengmao.ui.adapter.NoDataAdapter;
import com.briroto.fengmao.widget.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MealDetailActivity extends BaseActivity {

    @Bind(R.id.listView_base)
    AutoLoadListView listViewBase;
    @Bind(R.id.refresh_base)
    SwipeRefreshLayout refreshBase;
    @Bind(R.id.listView_nodata)
    ListView listViewNodata;
    @Bind(R.id.refresh_nodata_base)
    SwipeRefreshLayout refresh_nodata_base;
    /**
     * The adapter shares this list, so changes appear only after notifyDataSetChanged.
     */
    private List<MealDetailResponse> mList;
    private SubscriberOnNextListener mOnNext;
    private SubscriberOnNextListener mtotalOnNext;
    private MealDetailAdapter mAdapter;
    private int page = 1;
    private int count = 10;
    private NoDataAdapter noDataAdapter;
    @Bind(R.id.meal_proname)
    TextView mealProname;
    @Bind(R.id.meal_time)
    TextView mealTime;
    @Bind(R.id.order_code)
    TextView orderCode;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.order_meal)
    TextView orderMeal;
    @Bind(R.id.order_yifan)
    TextView orderYifan;
    @Bind(R.id.order_weifan)
    TextView orderWeifan;
    /**
     * This is the package passed from the list screen. It supplies the header fields and the
     * giveId used in every request.
     */
    private MealResponse mealResponse;
    private String giveId;
    private MealDetailResponse mealDetailResponse;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_meal_detail;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("我的套餐");
        mList = new ArrayList<>();
        noDataAdapter = new NoDataAdapter(getThis(), "这里没有数据哦", R.drawable.no_comments);
        listViewNodata.setAdapter(noDataAdapter);

        mAdapter = new MealDetailAdapter(getThis(), R.layout.item_meal_detail, mList);
        listViewBase.setAdapter(mAdapter);
        // Stops the loading flag and both spinners first, then merges the page into mList and
        // switches between the list and the no-data view.
        mOnNext = new SubscriberOnNextListener<List<MealDetailResponse>>() {
            @Override
            public void onNext(List<MealDetailResponse> response) {
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                if (response != null) {
                    // On page 1 the first row, if there is one, is kept in mealDetailResponse. The
                    // list is cleared and the header is redrawn, so a refresh also refreshes the
                    // header.
                    if (page == 1) {
                        if (!response.isEmpty()) {
                            mealDetailResponse = response.get(0);
                        }
                        mList.clear();
                        setHead();
                    }
                    mList.addAll(response);
                    mAdapter.notifyDataSetChanged();
                    // If page 1 is empty, the no-data list is shown and the main refresh layout is
                    // hidden. Pulling on the no-data layout then retries page 1.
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
                    page--;
                }
                listViewBase.setLoading(false);
                refreshBase.setRefreshing(false);
                refresh_nodata_base.setRefreshing(false);
                Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        // Both refresh listeners restart at page 1 for the same giveId.
        refreshBase.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findUserPackageDtl();
            }
        });
        refresh_nodata_base.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                findUserPackageDtl();
            }
        });
        listViewBase.setLoadMoreListener(new AutoLoadListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The loading guard keeps page from being raised twice while one request is still
                // pending.
                if (!listViewBase.isLoading()) {
                    listViewBase.setLoading(true);
                    page++;
                    findUserPackageDtl();
                }
            }
        });
        // The caller must put a MealResponse under "meal", which MealActivity does on row tap. The
        // getGiveId call here needs it to be present.
        mealResponse = (MealResponse) getIntent().getSerializableExtra("meal");
        // Appending "" turns the id into a string for the request parameter.
        giveId = mealResponse.getGiveId()+"";
        if (giveId != null && !giveId.equals("")) {
            findUserPackageDtl();
        } else {
            Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the passed package's fields into the header. Amounts get a 元 suffix, and the monthly
     * amount is shown as "每月返还…元".
     */
    void setHead() {
        mealProname.setText(mealResponse.getSourceName());
        mealTime.setText(mealResponse.getCreateTimeStr());
        orderCode.setText(mealResponse.getSourceCode());
        orderPrice.setText(mealResponse.getPrincipal() + "元");
        orderMeal.setText("每月返还" + mealResponse.getAmount() + "元");
        orderYifan.setText(mealResponse.getSendAmount() + "元");
        orderWeifan.setText(mealResponse.getNoSendAmount() + "元");
    }

    @Override
    protected void updateChildUI(BaseEvent baseEvent) {

    }


    /**
     * Asks for page `page` of `count` records for giveId, with the session values inherited from
     * BaseActivity. HttpResultFunc maps the raw result to the list that mOnNext receives.
     */
    void findUserPackageDtl() {

        Observable observable = HttpMethods.getInstance().getmApiService()
                .findUserPackageDtl(giveId,appsessionid, String.valueOf(page), String.valueOf(count), currtentTime, appsessionsign)
                .map(new HttpResultFunc<List<MealDetailResponse>>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<List<MealDetailResponse>>(getThis(), mOnNext));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate sets the annotated view fields that onCreateInitView and
        // the listeners use.
        ButterKnife.bind(this);
    }

}
