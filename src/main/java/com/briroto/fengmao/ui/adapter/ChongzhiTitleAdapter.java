/*
 * Draws a strip of recharge category tabs, each with a title, a left icon taken from its item, and
 * an underline view. Which tab is selected is read from each item's checked flag and not kept
 * here, so the caller changes the flags and then redraws. A click on a tab's root view reports the
 * position that the last bind stored in that holder.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.ChongzhiTitle;

import java.util.List;

public class ChongzhiTitleAdapter extends RecyclerView.Adapter {

    private List<ChongzhiTitle> list;
    private Context mContext;
    /**
     * Picks the text size behavior. When false, the checked tab gets size 19 and the others 18;
     * when true, the text size is not changed here.
     */
    private boolean is_white;

    public ChongzhiTitleAdapter(List<ChongzhiTitle> list, Context mContext, boolean is_white) {

        this.list = list;
        this.mContext = mContext;
        this.is_white = is_white;
    }

    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chongzhi_title, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Stored on every bind because holders are reused, and the click handler reports this
        // stored value.
        holder.position = i;
        String title = list.get(i).getTitle();

        holder.nameTv.setText(title);
        // getTabImage supplies a drawable resource id, which is resolved here on every bind.
        final Drawable drawable = mContext.getResources().getDrawable(list.get(i).getTabImage());
        setDrawableLeft(drawable, holder.nameTv);
        // Both branches color the underline the same way, blue when checked and transparent when
        // not; only the text size depends on is_white.
        if (list.get(i).isChecked()) {
            if (is_white) {
                holder.view_tabs.setBackgroundColor(mContext.getResources().getColor(R.color.btn_469dff));
            } else {
                holder.view_tabs.setBackgroundColor(mContext.getResources().getColor(R.color.btn_469dff));
                holder.nameTv.setTextSize(19);
            }

        } else {
            if (is_white) {
                holder.view_tabs.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            } else {
                holder.view_tabs.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                holder.nameTv.setTextSize(18);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the caller's later changes show up at the next notify.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView nameTv;
        public View rootView;
        public int position;
        public View view_tabs;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_title);
            rootView = itemView.findViewById(R.id.lin_root);
            view_tabs = itemView.findViewById(R.id.view_tabs);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns false when no listener is set, so the long press is left unconsumed.
            return onRecyclerViewListener != null && onRecyclerViewListener.onItemLongClick(position);
        }

    }

    /**
     * 设置drawableLeft
     */
    private void setDrawableLeft(Drawable drawabbleLeft, TextView textView) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. A null drawable clears the left icon.
        if (drawabbleLeft != null)
            drawabbleLeft.setBounds(0, 0, drawabbleLeft.getMinimumWidth(), drawabbleLeft.getMinimumHeight());
        textView.setCompoundDrawables(drawabbleLeft, null, null, null);
    }

    public interface OnRecyclerViewListener {
        /**
         * 点击事件
         */
        void onItemClick(int position);

        /**
         * 长按事件
         */
        boolean onItemLongClick(int position);
    }
}
