/*
 * Base RecyclerView adapter that inflates one item layout for its rows, binds each row through the
 * subclass's setConvert and reports row clicks to an optional listener. Items and the footer are
 * told apart by view type: TYPE_ITEM and TYPE_CONTENT both get the item layout with a click
 * handler, and any other type gets the refresh footer, whose text follows load_more_status. The
 * adapter keeps the caller's list object itself, so setData, changeData, addData and setList all
 * act on that shared list.
 */
package com.briroto.fengmao.ui.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.fengmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带刷新的adapter
 *
 * @param <T> 数据的类型
 */
public abstract class RefreshBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1; //底部FootView
    /**
     * Handled the same way as TYPE_ITEM in onCreateViewHolder; only these two values get the item
     * layout.
     */
    private static final int TYPE_CONTENT = 3; //普通Item View

    private List<T> list = new ArrayList<T>();
    public Context context;

    private LayoutInflater mInflater;
    private int resourceId;
    public final static int PULLUP_LOAD_MORE = 0;
    public final static int LOADING_MORE = 1;
    /**
     * Selects the footer text: PULLUP_LOAD_MORE shows the pull-up prompt and LOADING_MORE the
     * loading message, and other values leave the text as inflated.
     */
    private int load_more_status = PULLUP_LOAD_MORE;

    /**
     * @param context    上下文
     * @param resourceId item布局Id
     * @param list       数据
     */
    public RefreshBaseAdapter(Context context, int resourceId, List<T> list) {
        super();
        this.context = context;
        this.list = list;
        this.resourceId = resourceId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = mInflater.inflate(resourceId, parent, false);
                // The click handler reads the position stored in the holder at bind time, so the
                // listener gets the index from the most recent onBindViewHolder call for this row.
                final RefrashBaseViewHolder itemViewHolder = new RefrashBaseViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, itemViewHolder.getmPosition());
                        }
                    }
                });
                return itemViewHolder;
            case TYPE_CONTENT:
                view = mInflater.inflate(resourceId, parent, false);
                final RefrashBaseViewHolder contentViewHolder = new RefrashBaseViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, contentViewHolder.getmPosition());
                        }
                    }
                });
                return contentViewHolder;
        }
        // Reached for every view type other than the two item types.
        View foot_view = mInflater.inflate(R.layout.refresh_footer, parent, false);
        return new FootViewHolder(foot_view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefrashBaseViewHolder) {
            final RefrashBaseViewHolder viewHolder = (RefrashBaseViewHolder) holder;
            viewHolder.setmPosition(position);
            // The position is stored before setConvert so a click reports the row as last bound;
            // footer holders are never passed to setConvert.
            setConvert((RefrashBaseViewHolder) holder, list.get(position));
        } else if (holder instanceof FootViewHolder) {
            final FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (load_more_status) {
                case PULLUP_LOAD_MORE:
                    footViewHolder.getFoot_view_item_tv().setText("上拉加载更多...");
                    break;
                case LOADING_MORE:
                    footViewHolder.getFoot_view_item_tv().setText("正在加载更多数据...");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only list entries; no extra slot is added for a footer.
        return list.size();
    }

    public abstract void setConvert(RefrashBaseViewHolder holder, final T data);

    /**
     * 根据索引获取数据
     *
     * @param position 索引
     * @return 数据
     */
    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 设置新的数据集合，旧的数据集合将会被丢弃
     *
     * @param datas 数据
     */
    public void setData(List<T> datas) {
        // Swaps the list without notifying the RecyclerView, so the caller must call
        // notifyDataSetChanged or use changeData.
        list = datas;
    }

    public void changeData(List<T> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    /**
     * 向数据集合中更新数据
     *
     * @param datas 数据
     */
    public void addData(List<T> datas) {
        // A null page adds nothing: the rows already held are kept and the view is notified.
        if (datas == null) {
            // Passing the current list to changeData only triggers a notify.
            changeData(this.list);
            return;
        } else {
            // Appends in place to the held list, so that list must support addAll, and the
            // caller's original list grows too.
            this.list.addAll(datas);
        }
        notifyDataSetChanged();
    }




    /**
     * 自定义事件接口
     *
     *
     */
    public static interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public MyItemClickListener listener;

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
