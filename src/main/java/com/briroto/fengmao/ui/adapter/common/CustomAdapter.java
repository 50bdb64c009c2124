/*
 * Generic ListView adapter over a list owned by the caller. getView gets or reuses a
 * BaseViewHolder for layoutId and passes it, together with the item at that position, to the
 * subclass's setConvert.
 */
package com.briroto.fengmao.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用的 adapter
 *
 * @param <T> 数据的类型
 */
public abstract class CustomAdapter<T> extends BaseAdapter {

    protected Context context;
    protected int layoutId;
    /**
     * 直接使用调用方的列表 (不复制), 调用方改完列表后 notifyDataSetChanged
     */
    protected List<T> list;

    /**
     * @param context  上下文
     * @param layoutId item布局Id
     * @param list     数据
     */
    public CustomAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null check here. ListView asks only for positions below getCount, so a null
        // list is not reached through getView.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(context, convertView, parent, layoutId);
        setConvert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 把一条数据填到 item 上
     */
    public abstract void setConvert(BaseViewHolder holder, T item);
}
