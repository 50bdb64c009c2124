/*
 * Shows FlowProductResponse items as tiles with single selection held in lastPressIndex. The tap,
 * toggle, listener and full-refresh flow matches FlowAdapter's. Rows use the one_square layout and
 * mark the selection by swapping the background of one_ll. When a tap clears an existing
 * selection, a BaseEvent with code 549 is posted on the default EventBus before the listener is
 * called. Every row is of type 1001, so OneFlowViewHolder draws every row.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.response.FlowProductResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlowOtherAdapter extends RecyclerView.Adapter<FlowOtherAdapter.BaseFlowViewHolder>{
    /**
     * Filled in place by replaceAll; setDataList swaps the reference instead.
     */
    private List<FlowProductResponse> dataList = new ArrayList<>();
    /**
     * Highlighted row position, or -1 for none.
     */
    private int lastPressIndex=-1;
    private OnRecyclerViewListener onRecyclerViewListener;
    private Context context;
    Typeface tf;

    public FlowOtherAdapter(Context context) {
        this.context = context;
        tf= Typeface.createFromAsset(context.getAssets(), "fonts/chongzhi.ttf");
    }


    public int getLastPressIndex() {
        return lastPressIndex;
    }

    public void setLastPressIndex(int lastPressIndex) {
        this.lastPressIndex = lastPressIndex;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    /**
     * Null or empty input leaves no rows; the selection index is kept as it was.
     */
    public void replaceAll(List<FlowProductResponse> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public BaseFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseFlowViewHolder holder = null;
        // getItemViewType returns 1001 for every row, so the 1002 case is not reached from the
        // shown code.
        switch (viewType) {
            case 1001:
                holder = new OneFlowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one_square, parent, false));
                break;
            case 1002:
                holder = new TWoFlowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseFlowViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class BaseFlowViewHolder extends RecyclerView.ViewHolder {
        public BaseFlowViewHolder(View itemView) {

            super(itemView);
        }

        void setData(Object data) {
        }

    }

    private class OneFlowViewHolder extends BaseFlowViewHolder {
        private TextView tv;
        private TextView one_text;
        private LinearLayout one_ll;
        public OneFlowViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv);
            one_text = (TextView) view.findViewById(R.id.one_text);
            one_ll =(LinearLayout) view.findViewById(R.id.one_ll);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("TAG", "OneViewHolder: " );
                    // The event is posted only when a tap deselects: with lastPressIndex 4,
                    // tapping row 4 sets -1 and posts 549, while tapping row 1 only sets 1.
                    int position = getAdapterPosition();
                    if (lastPressIndex == position) {
                        lastPressIndex = -1;
                        EventBus.getDefault().post(new BaseEvent<>(549));
                        } else {
                            lastPressIndex = position;

                        }


                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);

                    }
                    // A full rebind is needed so the row that was previously highlighted also
                    // switches back to tv_bg.
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                FlowProductResponse text = (FlowProductResponse) data;
                one_text.setVisibility(View.VISIBLE);
                // The price is shown as is, with no currency sign; the +"" turns the value into a
                // string.
                one_text.setText(text.getProdPriceStr() != null ? text.getProdPriceStr()+"" : "");
                tv.setText(text.getFlowAmount() != null ? text.getFlowAmount():"");
                // The background resource is set on both branches, so a recycled holder always
                // gets the right one.
                if (this.getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    one_ll.setBackgroundResource(R.drawable.index_hovered);
                } else {
                    tv.setSelected(false);
                    one_ll.setBackgroundResource(R.drawable.tv_bg);

                }

            }
        }
    }

    private class TWoFlowViewHolder extends BaseFlowViewHolder {
        private EditText et;

        public TWoFlowViewHolder(View view) {
            super(view);
            et = (EditText) view.findViewById(R.id.et);

        }

        @Override
        void setData(Object data) {
            super.setData(data);

        }
    }

    public List<FlowProductResponse> getDataList() {
        return dataList;
    }

    /**
     * Swaps the list without notifying; call reLoad or replaceAll afterwards.
     */
    public void setDataList(List<FlowProductResponse> dataList) {
        this.dataList = dataList;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    /**
     * Rebinds every row without changing data, for example after setLastPressIndex is called from
     * outside.
     */
    public void reLoad(){
        notifyDataSetChanged();
    }
}
