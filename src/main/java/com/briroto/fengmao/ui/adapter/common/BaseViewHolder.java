/*
 * Caches the child views of one inflated list row. get reuses the holder stored in a recycled
 * row's tag, or inflates a new row. getView looks each id up once and afterwards serves it from
 * the SparseArray.
 */
package com.briroto.fengmao.ui.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用的 ViewHolder, 按 id 缓存子 View
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row back to this holder, so get can recover the holder when the row is
        // reused.
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 中的 ViewHolder, 没有时新建
     */
    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // instanceof also rejects a null tag and a tag set by other code; such a row is replaced
        // by a fresh inflation instead of causing a bad cast.
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
            return (BaseViewHolder) convertView.getTag();
        }
        return new BaseViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 根据 id 获取子 View
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id stores null, which the check above treats as not cached, so that id is
            // searched again on every call.
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * 设置 TextView 的文字
     */
    public BaseViewHolder setTextView(int viewId, String text) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView.
        // An id absent from the row leads to a NullPointerException on setText.
        TextView view = (TextView) getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置子 View 是否显示
     */
    public BaseViewHolder setViewVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
