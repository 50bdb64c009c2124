/*
 * RecyclerView holder with the same lazy per-id view cache as BaseViewHolder, plus a position
 * value that the binding code stores.
 */
package com.briroto.fengmao.ui.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RefreshBaseAdapter 的 ViewHolder, 按 id 缓存子 View, 记录绑定时的 position
 */
public class RefrashBaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Changes only through setmPosition and is not updated when items move, so it can differ from
     * getAdapterPosition.
     */
    private int mPosition;

    public RefrashBaseViewHolder(View itemView) {
        super(itemView);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * 根据 id 获取子 View
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // itemView is the row passed to the constructor, so lookups search only inside that
            // row.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * 设置 TextView 的文字
     */
    public RefrashBaseViewHolder setTextView(int viewId, String text) {
        TextView view = (TextView) getView(viewId);
        view.setText(text);
        // Returns this so calls can chain, for example holder.setTextView(a, s).setViewVisible(b,
        // View.GONE).
        return this;
    }

    /**
     * 设置子 View 是否显示
     */
    public RefrashBaseViewHolder setViewVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
