/*
 * Binds each rewarded user to a row, filling in nickname, registration time and reward amount.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.RewardUserResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

/**
 * 奖励记录适配器
 *
 */
public class RewardUserAdapter extends CustomAdapter<RewardUserResponse> {
    public RewardUserAdapter(Context context, int resourceId, List<RewardUserResponse> datas) {
        super(context, resourceId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder holder, RewardUserResponse data) {
        holder.setTextView(R.id.tv_rewardname, data.getNickName());
        holder.setTextView(R.id.tv_rewardtime, data.getRegTime());
        // The amount is concatenated with the yuan suffix, so an amount of 5 shows as "5元".
        holder.setTextView(R.id.tv_rewardmoney, data.getAmount()+"元");
    }
}
