package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.MealDetailResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

public class MealDetailAdapter extends CustomAdapter<MealDetailResponse> {


    public MealDetailAdapter(Context context, int layoutId, List<MealDetailResponse> list) {
        super(context, layoutId, list);
    }

    @Override
    public void setConvert(BaseViewHolder helper, MealDetailResponse item) {
        // getCreateTimeStr() and getSendStatus() must be non-null, since equals is called on them.
        // Only the part before the first space is shown, so "A B" gives "A". Empty text, or text
        // with no space, leaves fan_time empty.
        helper.setTextView(R.id.fan_time, "");
        if (!item.getCreateTimeStr().equals("")){
            String []time=item.getCreateTimeStr().split(" ");
            if (time.length>1){
                helper.setTextView(R.id.fan_time, ""+time[0]);
            }

        }

        helper.setTextView(R.id.fan_money, ""+item.getAmount());
        helper.setTextView(R.id.fan_leiji, ""+item.getSendAmount());

        TextView veiw = (TextView) helper.getView(R.id.fan_status);
        // "已送" shows in green, and any other status shows in red.
        if (item.getSendStatus().equals("已送")) {
            veiw.setTextColor(Color.parseColor("#87c32b"));
        } else {
            veiw.setTextColor(Color.parseColor("#fb0429"));
        }
        helper.setTextView(R.id.fan_status, ""+item.getSendStatus());
    }
}
