/*
 * Single-row adapter for an empty list. getCount always returns 1 and that row is disabled.
 * getView fills in the image and the message and stretches the row to the list's inner height.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briroto.fengmao.R;

/**
 * 没有数据时显示的 adapter: 只有一行, 图片加提示文字
 */
public class NoDataAdapter extends BaseAdapter {

    private Context context;
    private String text;
    /**
     * Drawable resource id that is passed to setImageResource on every getView call.
     */
    private int imageRes;

    /**
     * @param context  上下文
     * @param text     提示文字
     * @param imageRes 图片
     */
    public NoDataAdapter(Context context, String text, int imageRes) {
        this.context = context;
        this.text = text;
        this.imageRes = imageRes;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the message for any position, since the adapter has only one row.
        return text;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Both overrides return false, so the placeholder row can neither be clicked nor selected.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with attachToRoot false, as adapter rows must be. A recycled view skips
            // this step and is refilled below.
            view = LayoutInflater.from(context).inflate(R.layout.widget_no_data_item, parent, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.widget_no_data_image);
        TextView textView = (TextView) view.findViewById(R.id.widget_no_data_text);
        imageView.setImageResource(imageRes);
        textView.setText(text);
        // 这一行占满整个列表的高度, 提示居中
        int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        // The height is 0 or less before the list's first layout, so the row keeps its layout's
        // own height until the list has been measured and rows are requested again. Example: a
        // list 800 px high with 20 px top and 30 px bottom padding gives a 750 px row.
        if (height > 0) {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }
        return view;
    }
}
