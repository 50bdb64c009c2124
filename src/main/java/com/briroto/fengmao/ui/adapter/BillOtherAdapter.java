/*
 * Shows recharge products as square tiles, each with a name and a price; tapping a tile selects
 * it. Tapping the selected tile again clears the selection and also posts an EventBus event with
 * code 548. lastPressIndex holds the single shared selection: each click updates it, tells the
 * listener, then redraws every tile, so each bind compares its own position with it and picks the
 * highlighted or plain background. Every position reports type 1001, so only the tile holder is
 * built. reLoad gives callers a full redraw.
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
import com.briroto.fengmao.net.response.BillProductResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillOtherAdapter extends RecyclerView.Adapter<BillOtherAdapter.BaseBillViewHolder> {
    private List<BillProductResponse> dataList = new ArrayList<>();

    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * -1 means no tile is selected, since it never matches a real adapter position.
     */
    private int lastPressIndex = -1;
    Typeface tf;
    private Context context;

    public BillOtherAdapter(Context context) {
        this.context = context;
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/chongzhi.ttf");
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
     * Copies the items into the existing list rather than keeping the caller's list. Null or empty
     * input leaves the adapter empty, and the rows are redrawn either way.
     */
    public void replaceAll(List<BillProductResponse> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseBillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBillViewHolder baseViewHolder = null;
        // 1001 inflates the square tile and 1002 the row with a text field; any other type returns
        // null.
        switch (viewType) {

            case 1001:
                baseViewHolder = new OneBillViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.one_square, viewGroup, false));
                break;
            case 1002:
                baseViewHolder = new TWoBillViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.two, viewGroup, false));
                break;
            default:
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseBillViewHolder viewHolder, int i) {
        viewHolder.setData(dataList.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        // Every tile reports type 1001.
        return 1001;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    public class BaseBillViewHolder extends RecyclerView.ViewHolder {
        public BaseBillViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The base version draws nothing; subclasses override it for their own item.
         */
        void setData(Object obj) {

        }
    }

    private class OneBillViewHolder extends BaseBillViewHolder {
        private TextView tv, one_text;
        private LinearLayout one_ll;

        public OneBillViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            one_text = (TextView) itemView.findViewById(R.id.one_text);
            one_ll = (LinearLayout) itemView.findViewById(R.id.one_ll);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "OneViewHolder: ");
                    int pos = getAdapterPosition();
                    Log.d("adapterlog", lastPressIndex + "++lastPressIndex");

                    // Toggle example: with tile 3 selected, clicking tile 3 resets the value to -1
                    // and posts the event. Clicking tile 1 instead sets the value to 1 and posts
                    // nothing.
                    if (lastPressIndex == pos) {
                        lastPressIndex = -1;
                        // The event goes to the default bus only when a selection is cleared,
                        // never when one is made.
                        EventBus.getDefault().post(new BaseEvent<>(548));
                    } else {
                        lastPressIndex = pos;
                    }

                    if (onRecyclerViewListener != null) {
                        // The listener gets the clicked position in both cases, so it has to read
                        // getLastPressIndex to tell a select from a deselect.
                        onRecyclerViewListener.onItemClick(pos);
                    }

                    // Redraws every tile so that both the old and the new selection rebind and
                    // swap their backgrounds.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        void setData(Object obj) {
            if (obj != null) {
                BillProductResponse bill = (BillProductResponse) obj;
                one_text.setVisibility(View.VISIBLE);
                // A null price or name shows as empty text; otherwise the price is shown after a
                // yuan sign.
                one_text.setText(bill.getProdPrice() != null ? "￥" + bill.getProdPrice() : "");
                tv.setText(bill.getProdName() != null ? bill.getProdName() : "");
                Log.d("adapterlog", lastPressIndex + "++lastPressIndex==" + getAdapterPosition());
                // The comparison runs at bind time, so the highlight follows lastPressIndex after
                // any redraw.
                if (getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    one_ll.setBackgroundResource(R.drawable.index_hovered);
                } else {
                    tv.setSelected(false);
                    one_ll.setBackgroundResource(R.drawable.tv_bg);
                }

            }
        }
    }

    private class TWoBillViewHolder extends BaseBillViewHolder {
        private EditText et;

        public TWoBillViewHolder(View itemView) {
            super(itemView);
            et = (EditText) itemView.findViewById(R.id.et);
        }

        @Override
        void setData(Object obj) {
            super.setData(obj);
        }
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

    /**
     * Returns the live list, so changes made by the caller appear at the next redraw, for example
     * after reLoad.
     */
    public List<BillProductResponse> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying; call reLoad afterwards so the grid shows the
     * new items.
     */
    public void setDataList(List<BillProductResponse> dataList) {
        this.dataList = dataList;
    }

    public void reLoad() {
        notifyDataSetChanged();
    }

}
