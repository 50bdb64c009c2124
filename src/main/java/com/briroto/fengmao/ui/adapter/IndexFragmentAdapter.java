/*
 * Shows recharge products as price tiles, plus an input row for a custom amount. getItemViewType
 * picks the input row (1002) for a null entry or an entry with a null name, and the tile (1001)
 * otherwise. Tiles and the input row share one selection index. The isEditext flag overrides it,
 * switching tile highlighting off and making the input row show its field and the keyboard.
 * getEtText reads the text of the input row's EditText. The isEditext and selection setters don't
 * refresh the view; ReFragment does.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.ProductListResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * 充值对象的适配器
 */
public class IndexFragmentAdapter extends RecyclerView.Adapter<IndexFragmentAdapter.BaseViewHolder> {
    /**
     * Filled in place by replaceAll; setDataList swaps the reference.
     */
    private List<ProductListResponse> dataList = new ArrayList<>();
    private OnRecyclerViewListener onRecyclerViewListener;
    private OnEditextViewListener onEditextViewListener;
    /**
     * Position of the selected row, tile or input row, or -1 for none.
     */
    private int lastPressIndex=-1;
    /****
     * 头部View的个数
     */
    private int headViewSize = 0;
    /**
     * 头部的View
     */
    private View headView;
    /****
     * 是否添加了头部
     */
    private boolean isAddHead = false;
    /****
     * 底部View的个数
     */
    private int footViewSize = 0;
    /**
     * 底部的View
     */
    private View footView;
    /**
     * While true, no tile is drawn as selected and the input row shows its EditText and the soft
     * keyboard.
     */
    public boolean isEditext =false;
    private static final int TYPE_HEADER = 0; //说明是带有Header的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的
    private static final int TYPE_FOOT = 2;  //说明是带有footer的

    private EditText etprice;
    Typeface tf;
    private Context context;

    public IndexFragmentAdapter(Context context) {
        this.context = context;
        // Loaded once and applied to both tile texts on every bind.
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/ShiShangZhongHei.ttf");
    }

    public void addHeadView(View headView) {
        this.headView = headView;
        headViewSize = 1;
        isAddHead = true;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public void setOnEditextViewListener(OnEditextViewListener onEditextViewListener) {
        this.onEditextViewListener = onEditextViewListener;
    }



    /**
     * 获取EditText的值
     *
     * @return
     */
    public String getEtText() {
        // "0" is returned only while no input row has been created; after that, the field's
        // current text is returned, which can be empty.
        String number="0";
        if (etprice!=null) {
             number = etprice.getText().toString();
        }
        return number;
    }

    /**
     * Null or empty input clears the rows; lastPressIndex is not reset.
     */
    public void replaceAll(List<ProductListResponse> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1001:
                holder = new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
                break;
            case 1002:
                holder = new TWoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder casts the item itself; the input row ignores it.
        holder.setData(dataList.get(position));

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or a null product name gives the input row (1002). Any named product gives
        // a tile (1001), whether or not the name contains "元".
        if (dataList != null && dataList.get(position) != null && dataList.get(position).getProdName()!=null){
            if (dataList.get(position).getProdName().contains("元")){
                return 1001;
            }else {
                return 1001;
            }
        }else {
            return 1002;
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);

        }

        void setData(Object data) {
        }

    }

    private class OneViewHolder extends BaseViewHolder {
        private TextView tv;
        private TextView one_text;
        private LinearLayout one_ll;
        private ImageView select_image;
        private  LinearLayout.LayoutParams layoutParams;

        public OneViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv);
            one_text = (TextView) view.findViewById(R.id.one_text);
            one_ll = (LinearLayout) view.findViewById(R.id.one_ll);
            select_image= (ImageView) view.findViewById(R.id.select_image);
            // Taken once per holder; both branches of setData change its margins and apply it
            // again.
            layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("TAG", "OneViewHolder: ");
                    // Tapping the selected tile clears the selection (-1); tapping another tile
                    // moves the selection to that tile.
                    int position = getAdapterPosition();
                        if (lastPressIndex == position) {
                            lastPressIndex = -1;

                        } else {
                            lastPressIndex = position;

                        }
                    if (onRecyclerViewListener != null) {

                        onRecyclerViewListener.onItemClick(position);

                    }
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                ProductListResponse text = (ProductListResponse) data;
                tv.setTypeface(tf);
                one_text.setTypeface(tf);
                // getProdPrice and getGivingAmount must be non-null because endsWith is called on
                // them. For price "50.00" and gift "5.00", tv shows "50" and one_text shows "+5￥".
                // A value without ".00" is shown raw, without "+" or "￥".
                tv.setText(text.getProdPrice() );
                one_text.setText(text.getGivingAmount() );
                if (text.getProdPrice().endsWith(".00")){
                    tv.setText(text.getProdPrice().substring(0,text.getProdPrice().indexOf(".")));
                }
                if (text.getGivingAmount().endsWith(".00")){
                    one_text.setText("+"+text.getGivingAmount().substring(0,text.getGivingAmount().indexOf("."))+"￥");
                }
                // Edit mode takes priority: with isEditext true, no tile is highlighted even when
                // its position equals lastPressIndex.
                if (this.getAdapterPosition() == lastPressIndex&&!isEditext) {
                    tv.setSelected(true);

                    // The selected tile gets 1-pixel margins against 8 when unselected.
                    layoutParams.setMargins(1,1,1,1);
                    tv.setLayoutParams(layoutParams);
                    select_image.setImageResource(R.drawable.ic_indexs);


                    tv.setTextColor(Color.parseColor("#346cb0"));
                    one_text.setTextColor(Color.parseColor("#346cb0"));
                    one_text.setGravity(Gravity.TOP);
                    tv.setTextSize(40);
                    one_text.setTextSize(20);
                    // A selected tile shows "充" large in tv and the trimmed price in one_text;
                    // e.g. "50.00" gives "50". If the price lacks ".00", one_text keeps the gift
                    // text set above.
                    tv.setText("充");
                    if (text.getProdPrice().endsWith(".00")){
                        one_text.setText(text.getProdPrice().substring(0,text.getProdPrice().indexOf(".")));
                    }

                } else {
                    // Every property the selected branch changed is reset here, because recycled
                    // holders would otherwise keep the highlighted margins, colours, sizes and
                    // gravity.
                    layoutParams.setMargins(8, 8, 8, 8);
                    tv.setLayoutParams(layoutParams);
                    tv.setSelected(false);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(30);
                    one_text.setTextColor(Color.parseColor("#ffffff"));
                    one_text.setTextSize(20);
                    one_text.setGravity(Gravity.CENTER);
                    if (text.getProdPrice().endsWith(".00")){
                        tv.setText(text.getProdPrice().substring(0,text.getProdPrice().indexOf(".")));
                    }
                    if (text.getGivingAmount().endsWith(".00")){
                        one_text.setText("+"+text.getGivingAmount().substring(0,text.getGivingAmount().indexOf("."))+"￥");
                    }
                    select_image.setImageResource(R.drawable.ic_index);

                }

            }
        }
    }


    private class TWoViewHolder extends BaseViewHolder {
        private EditText et;
        private ImageView select_image;

        public TWoViewHolder(View view) {
            super(view);
            et = (EditText) view.findViewById(R.id.et);

            select_image = (ImageView) view.findViewById(R.id.select_image);
            // Points getEtText at the EditText of the input-row holder created most recently.
            etprice = et;
            select_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //获取当前的索引，高亮
                    int position = getAdapterPosition();
                    if (lastPressIndex == position) {
                        lastPressIndex = -1;

                    } else {
                        lastPressIndex = position;

                    }

                    if (onEditextViewListener != null) {
                       onEditextViewListener.OnIemClick();

                    }
                    // Rebinds all rows so the old selection redraws and the input row applies the
                    // current isEditext state.
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        void setData(Object data) {
            super.setData(data);
            // 编辑模式下显示输入框并弹出软键盘
            if (isEditext) {
                et.setVisibility(View.VISIBLE);
                select_image.setImageResource(R.drawable.ic_indexs);
                et.requestFocus();
                // Shown, not toggled, so a rebind keeps an open keyboard open; posted so it runs
                // once the rebound row is back in the window.
                et.post(new Runnable() {
                    @Override
                    public void run() {
                        ((InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(et, 0);
                    }
                });
            } else {
                // The field is hidden but its text is not cleared, so getEtText can still return
                // earlier input.
                select_image.setImageResource(R.drawable.ic_indexet);
                et.setVisibility(View.GONE);
            }


        }
    }

    public List<ProductListResponse> getDataList() {
        return dataList;
    }

    public void setDataList(List<ProductListResponse> dataList) {
        this.dataList = dataList;
    }
    /**
     * Mirrors the public isEditext field, which callers can also write directly.
     */
    public boolean isEditext() {
        return isEditext;
    }


    /**
     * Changes only the flag; call ReFragment afterwards so tiles and the input row redraw.
     */
    public void setIsEditext(boolean isEditext) {
        this.isEditext = isEditext;
    }
    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    public interface OnEditextViewListener {
        void OnIemClick();
    }

    public int getLastPressIndex() {
        return lastPressIndex;
    }

    /**
     * Does not redraw; pair it with ReFragment or replaceAll.
     */
    public void setLastPressIndex(int lastPressIndex) {
        this.lastPressIndex = lastPressIndex;
    }

    /**
     * Rebinds every row without changing data, to apply a new flag or selection value.
     */
    public void ReFragment(){
        notifyDataSetChanged();
    }


}
