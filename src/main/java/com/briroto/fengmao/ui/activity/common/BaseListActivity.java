/*
 * Base for paged list screens. Subclasses supply the row adapter, the empty-state adapter, a page
 * request and the code that sends it. onCreateInitView reads the saved login info, builds the data
 * list and both adapters, and hooks up swipe-to-refresh so that each pull resets to page 1 and
 * calls load. load fills in the page and page size before the subclass adds its own parameters and
 * sends the request.
 */
package com.briroto.fengmao.ui.activity.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.net.request.PageRequest;
import com.briroto.fengmao.net.response.LoginResponse;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity {

    @Bind(R.id.listView_base)
    public ListView listViewBase;
    @Bind(R.id.listView_nodata)
    public ListView listViewNodata;
    @Bind(R.id.refresh_base)
    public SwipeRefreshLayout refreshBase;
    public CustomAdapter mAdapter;
    public LoginResponse response;
    public List<T> mlist;
    private LinearLayoutManager layoutManager;
    /**
     * Pages start at 1, and perPage is sent as the request count, so page 1 asks for the first 10
     * items.
     */
    int curPage = 1;
    int perPage = 10;
    private boolean isRefresh = false;
    private BaseAdapter noDataAdapter;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_refresh_base;
    }

    @Override
    protected void onCreateInitView() {

        response = SaveDataHepler.getInstance().getLoginInfo("login");

        layoutManager = new LinearLayoutManager(getThis());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The list is created before createAdapter runs, so the adapter built there can be handed
        // this same list.
        mlist = new ArrayList<>();
        mAdapter = createAdapter();
        listViewBase.setAdapter(mAdapter);

        noDataAdapter = createNodataAdapter();
        listViewNodata.setAdapter(noDataAdapter);

        refreshBase.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page rather than continuing from the
                // current one.
                isRefresh = false;
                curPage = 1;
                load(curPage);
            }
        });

    }

    private void load(int page) {

        PageRequest request = createRequest();
        request.setPage(page);
        request.setCount(perPage);
        // This hook runs after page and count are set, so a subclass can read those values or
        // overwrite them before sending.
        initRequestParam(request);
        sendRequest(request);

    }

    public abstract CustomAdapter createAdapter();

    public abstract BaseAdapter createNodataAdapter();


    public abstract PageRequest createRequest();

    public abstract void sendRequest(PageRequest request);

    /**
     * Empty by default; override it to add fields specific to one screen.
     */
    public void initRequestParam(PageRequest mrequest) {

    }


}
