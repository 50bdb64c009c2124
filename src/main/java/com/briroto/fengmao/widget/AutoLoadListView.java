/*
 * ListView that asks a listener for more data when scrolling stops with the last data row on
 * screen. init adds a footer and installs the view's own scroll listener. A listener set from
 * outside is stored and called from inside that inner listener. The loading flag, set by the
 * caller, blocks repeat requests and shows or hides the footer content.
 */
package com.briroto.fengmao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.briroto.fengmao.R;

/**
 * 滑到底部自动加载更多的 ListView
 */
public class AutoLoadListView extends ListView {

    /**
     * 加载更多回调
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    /**
     * Stored here because setOnScrollListener is overridden; the listener actually attached to the
     * ListView stays the inner one.
     */
    private OnScrollListener outerScrollListener;
    /**
     * Only setLoading changes this flag. The caller must call setLoading(true) when a load starts
     * and setLoading(false) when it ends; otherwise requests either repeat or stop for good.
     */
    private boolean loading = false;
    private View footerContent;

    private final OnScrollListener innerScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (outerScrollListener != null) {
                outerScrollListener.onScrollStateChanged(view, scrollState);
            }
            // 用户滑动停下时, 最后一条数据可见且不在加载中就加载更多
            if (scrollState == SCROLL_STATE_IDLE && isLastItemVisible()) {
                // The check runs only when scrolling becomes idle. A fling that ends at the bottom
                // triggers one request, and a list short enough to show every row triggers one
                // only after a scroll gesture ends.
                if (loadMoreListener != null && !loading) {
                    loadMoreListener.onLoadMore();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (outerScrollListener != null) {
                outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    public AutoLoadListView(Context context) {
        super(context);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 底部 "正在加载..." 在 setAdapter 之前加入, 不可点击, 不影响数据的 position
        View footer = LayoutInflater.from(context).inflate(R.layout.widget_load_more_footer, this, false);
        footerContent = footer.findViewById(R.id.widget_load_more_content);
        // isSelectable false keeps the footer out of clicks. Because it is added here, before any
        // adapter is set, it counts in getFooterViewsCount.
        addFooterView(footer, null, false);
        setFooterDividersEnabled(false);
        // Calls super directly, because the override below would only store the listener.
        super.setOnScrollListener(innerScrollListener);
    }

    private boolean isLastItemVisible() {
        // Example: 20 data rows, 1 header and 1 footer give getCount 22 and dataCount 20. The last
        // data position is then 20, so a load fires once getLastVisiblePosition reaches 20 or
        // more.
        int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        // An empty list never triggers a load.
        if (dataCount <= 0) {
            return false;
        }
        int lastDataPosition = getHeaderViewsCount() + dataCount - 1;
        return getLastVisiblePosition() >= lastDataPosition;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.outerScrollListener = l;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 设置是否正在加载, 加载中显示底部提示
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Hides the content inside the footer rather than the footer itself, so the footer row
        // stays in the list.
        footerContent.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public boolean isLoading() {
        return loading;
    }
}
