/*
 * RecyclerView holder that looks up the footer's text view once, in the constructor, and exposes
 * it. The field is null if the row has no widget_foot_view_item_tv view.
 */
package com.briroto.fengmao.ui.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briroto.fengmao.R;

/**
 * RefreshBaseAdapter 的底部 ViewHolder (R.layout.refresh_footer)
 */
public class FootViewHolder extends RecyclerView.ViewHolder {

    private TextView foot_view_item_tv;

    public FootViewHolder(View itemView) {
        super(itemView);
        foot_view_item_tv = (TextView) itemView.findViewById(R.id.widget_foot_view_item_tv);
    }

    public TextView getFoot_view_item_tv() {
        return foot_view_item_tv;
    }
}
