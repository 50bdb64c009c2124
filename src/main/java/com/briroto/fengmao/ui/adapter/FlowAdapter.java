/*
 * Shows a list of FlowProductResponse items as tappable tiles where at most one tile is
 * highlighted at a time. The highlighted row is kept only as the index lastPressIndex. A tap
 * toggles that index, tells the optional listener the position, and then redraws every row. Each
 * row's setData compares its own adapter position with the index to choose the selected or plain
 * look. getItemViewType returns 1001 for every row, so all rows use OneFlowViewHolder with the
 * item_chongzhi layout. The font is loaded once and shared by all holders.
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
import com.briroto.fengmao.net.response.FlowProductResponse;

import java.util.ArrayList;
import java.util.List;

/*
* 流量适配器
*/
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.BaseFlowViewHolder> {

    /**
     * Backing list for the rows; replaceAll fills it in place, while setDataList swaps in another
     * list object.
     */
    private List<FlowProductResponse> dataList = new ArrayList<>();
    /**
     * Position of the highlighted row, or -1 when no row is highlighted.
     */
    private int lastPressIndex=-1;
    private OnRecyclerViewListener onRecyclerViewListener;
    private Context context;
    Typeface tf;

    public FlowAdapter(Context context) {
        this.context = context;
        // Read from assets once per adapter so that binding rows never repeats the asset load.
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
     * A null or empty list leaves the adapter empty; lastPressIndex is not reset here, so a
     * previous selection index carries over to the new rows.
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
        // Only 1001 and 1002 produce a holder; since getItemViewType returns 1001 for every
        // position, only the first case is reached.
        switch (viewType) {
            case 1001:
                holder = new OneFlowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chongzhi, parent, false));
                break;
            case 1002:
                holder = new TWoFlowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseFlowViewHolder holder, int position) {
        // Items are passed as Object; each holder subclass casts them back to FlowProductResponse
        // in its own setData.
        holder.setData(dataList.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }

    @Override
    public int getItemCount() {
        // The null check covers a null list passed in through setDataList.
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
        private TextView last_text;
        private ImageView select_image;
        public OneFlowViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv);
            one_text = (TextView) view.findViewById(R.id.one_text);
            last_text = (TextView) view.findViewById(R.id.last_text);
            select_image = (ImageView)view.findViewById(R.id.select_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("TAG", "OneViewHolder: " );
                        // Tapping the highlighted row clears the selection: with lastPressIndex 2,
                        // tapping row 2 gives -1, and tapping row 3 gives 3.
                        int position = getAdapterPosition();
                        if (lastPressIndex == position) {
                            lastPressIndex = -1;
                        } else {
                            lastPressIndex = position;

                        }

                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);

                    }
                    // Every row is rebound because the row that lost the highlight must redraw
                    // too, not only the tapped one.
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                FlowProductResponse text = (FlowProductResponse) data;
                one_text.setVisibility(View.VISIBLE);
                last_text.setVisibility(View.VISIBLE);
                tv.setTypeface(tf);
                // With price "10" and amount "100M", one_text shows "￥10" and last_text shows
                // "10充100M"; a null part leaves the text empty.
                one_text.setText(text.getProdPriceStr() != null ? "￥"+text.getProdPriceStr() : "");
                tv.setText(text.getFlowAmount() != null ? text.getFlowAmount() : "");
                last_text.setText(text.getProdPriceStr() != null && text.getFlowAmount() != null ? text.getProdPriceStr()+"充"+text.getFlowAmount() : "");

                // The highlight is derived from the shared index on every bind, so recycled
                // holders never keep a stale selected look.
                if (this.getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    select_image.setImageResource(R.drawable.chongzhisbg);
                } else {
                    tv.setSelected(false);
                    select_image.setImageResource(R.drawable.chongzhibg);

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

    /**
     * Returns the adapter's own list, so changes made by the caller show up after the next notify.
     */
    public List<FlowProductResponse> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged; the caller has to refresh
     * the adapter.
     */
    public void setDataList(List<FlowProductResponse> dataList) {
        this.dataList = dataList;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

}
