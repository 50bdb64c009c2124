/*
 * Shows recharge products in a RecyclerView; tapping a row selects it and tapping it again clears
 * the selection. The selected position lives in lastPressIndex, which every holder shares. A click
 * updates it, tells the listener, then redraws all rows, so each bind compares its own position
 * with it and picks the selected or plain icon. getItemViewType returns 1001 for every position,
 * so only the product row holder is ever built.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.BillProductResponse;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BaseBillViewHolder> {
    private List<BillProductResponse> dataList = new ArrayList<>();

    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * -1 means nothing is selected, since it never matches a real adapter position.
     */
    private int lastPressIndex = -1;
    Typeface tf;
    private Context context;

    public BillAdapter(Context context) {
        this.context = context;
        // The font is loaded once here and applied to the product name on every bind.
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
     * Copies the items into the existing list instead of keeping the caller's list. Null or empty
     * input leaves the adapter empty, and a redraw follows in both cases.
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
        // 1001 inflates the product row and 1002 the row with a text field; any other type returns
        // null.
        switch (viewType) {

            case 1001:
                baseViewHolder = new OneBillViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chongzhi, viewGroup, false));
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
        // Each holder type draws itself through setData, so this method does not care which holder
        // it gets.
        viewHolder.setData(dataList.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1001.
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
        private TextView tv, one_text, last_text;
        private ImageView select_image;

        public OneBillViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            one_text = (TextView) itemView.findViewById(R.id.one_text);
            last_text = (TextView) itemView.findViewById(R.id.last_text);
            select_image = (ImageView) itemView.findViewById(R.id.select_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "OneViewHolder: ");
                    int pos = getAdapterPosition();

                    // Toggle example: with nothing selected, clicking row 2 sets 2, and clicking
                    // row 2 again resets the value to -1.
                    if (lastPressIndex == pos) {
                        lastPressIndex = -1;
                    } else {
                        lastPressIndex = pos;
                    }

                    if (onRecyclerViewListener != null) {
                        // The listener gets the clicked position even when that click has just
                        // cleared the selection.
                        onRecyclerViewListener.onItemClick(pos);
                    }

                    // A full refresh is needed because both the previously selected row and the
                    // new one must rebind to swap their icons.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        void setData(Object obj) {
            if (obj != null) {
                BillProductResponse bill = (BillProductResponse) obj;
                tv.setTypeface(tf);
                one_text.setVisibility(View.VISIBLE);
                last_text.setVisibility(View.GONE);
                // A null price or name shows as empty text; otherwise the price string is shown
                // after a yuan sign.
                one_text.setText(bill.getProdPriceStr() != null ? "￥" + bill.getProdPriceStr() : "");
                tv.setText(bill.getProdName() != null ? bill.getProdName() : "");
                // The position is compared at bind time, so the highlight follows lastPressIndex
                // after any redraw.
                if (getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    select_image.setImageResource(R.drawable.chongzhisbg);
                } else {
                    tv.setSelected(false);
                    select_image.setImageResource(R.drawable.chongzhibg);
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
     * Returns the live list, so changes made by the caller appear at the next redraw.
     */
    public List<BillProductResponse> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying, unlike replaceAll, so the rows do not change
     * until something else triggers a redraw.
     */
    public void setDataList(List<BillProductResponse> dataList) {
        this.dataList = dataList;
    }
}
