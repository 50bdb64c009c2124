// Stand-in for the XRefreshView library (not served by any registry here): only the members this app calls.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pull-to-refresh container. It stacks a header above the content child from the layout.
 * Dragging down while the content is at its top shows the header; releasing it past the
 * threshold (or calling startRefresh) calls the listener's onRefresh, and the header stays shown
 * until stopRefresh. Pull-up loading is not offered: its setters only keep their flags.
 */
public class XRefreshView extends LinearLayout {

    /** 回调 */
    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        /** direction: the header height (px) at the moment the finger left. */
        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;

    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private float downX;
    private float downY;
    private boolean dragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(TEXT_PULL);
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * Shows the header and calls onRefresh, as a completed pull does. Nothing happens while a
     * refresh is already running.
     */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        dragging = false;
        header.setText(TEXT_REFRESHING);
        setHeaderHeight(headerHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Ends the running refresh and hides the header. */
    public void stopRefresh() {
        refreshing = false;
        if (!dragging) {
            header.setText(TEXT_PULL);
            setHeaderHeight(0);
        }
    }

    /**
     * Only clears the flag: this stub has no footer, whereas the library's stopLoadMore also ends
     * the footer's loading state.
     */
    public void stopLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnable || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (dy > touchSlop && dy > Math.abs(dx) && !contentCanScrollUp(ev.getX(), ev.getY())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnable || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch: follow it, it may become a pull
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (dy > touchSlop && dy > Math.abs(ev.getX() - downX)) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    return true;
                }
                int offset = (int) Math.max(0, dy / 2);
                setHeaderHeight(offset);
                header.setText(offset >= headerHeight ? TEXT_RELEASE : TEXT_PULL);
                if (listener != null) {
                    listener.onHeaderMove(offset / (double) headerHeight, offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = dragging;
                dragging = false;
                if (!wasDragging) {
                    return true;
                }
                int offset = header.getLayoutParams().height;
                if (listener != null) {
                    listener.onRelease(offset);
                }
                if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else {
                    header.setText(TEXT_PULL);
                    setHeaderHeight(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
        header.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    /** True when some view under (x, y) in the content can still scroll up. */
    private boolean contentCanScrollUp(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child.getVisibility() == VISIBLE && contains(child, x, y)) {
                return canScrollUp(child, x - child.getLeft(), y - child.getTop());
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float sx = x + view.getScrollX();
            float sy = y + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && contains(child, sx, sy)
                        && canScrollUp(child, sx - child.getLeft(), sy - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(View v, float x, float y) {
        return x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom();
    }
}
