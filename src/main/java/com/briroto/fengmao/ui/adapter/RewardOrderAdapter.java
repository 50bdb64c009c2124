/*
 * Binds each reward order to a row, writing its pay time, nickname, reward type, amount and
 * transaction price into the row's text views through the holder.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.RewardOrderResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

/**
 * 奖励明细适配器
 *
 */

public class RewardOrderAdapter extends CustomAdapter<RewardOrderResponse> {

    public RewardOrderAdapter(Context context, int resourceId, List<RewardOrderResponse> datas) {
        super(context, resourceId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder holder, final RewardOrderResponse data) {
        holder.setTextView(R.id.tv_rewardtime,data.getPayTime()); //奖励时间
        holder.setTextView(R.id.tv_rewardname, data.getNickName()); //用户昵称
        holder.setTextView(R.id.tv_rewardtype,data.getStreamTypeStr()); //奖励类型
        holder.setTextView(R.id.tv_rewardjiangli,data.getAmount());
        // The empty-string prefix turns the transaction price into text before it is passed, while
        // the other fields are passed as returned.
        holder.setTextView(R.id.tv_rewardmoney, ""+data.getTransPrice());
    }

}
