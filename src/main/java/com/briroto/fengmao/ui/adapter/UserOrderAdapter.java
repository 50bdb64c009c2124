package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.UserOrderListResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

public class UserOrderAdapter extends CustomAdapter<UserOrderListResponse> {
    public UserOrderAdapter(Context context, int resourceId, List<UserOrderListResponse> datas) {
        super(context, resourceId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder holder, final UserOrderListResponse data) {
        // createTime must not be null. Text like "A B" puts A in the day field and B in the time
        // field.
        if (!data.getCreateTime().equals("")) {
            String[] time = data.getCreateTime().split(" ");
            // With no space, both time fields are cleared.
            if (time.length>1) {
                holder.setTextView(R.id.order_createtimeday,""+time[0]);///时间
                holder.setTextView(R.id.order_createtimemiao,""+time[1]);///时间
            } else {
                holder.setTextView(R.id.order_createtimeday,"");///时间
                holder.setTextView(R.id.order_createtimemiao,"");///时间
            }
        } else {
            holder.setTextView(R.id.order_createtimeday,"");///时间
            holder.setTextView(R.id.order_createtimemiao,"");///时间
        }
        ImageView type = (ImageView) holder.getView(R.id.order_type);
        String bussid = data.getBusiCode();
        // busiCode must not be null, because a switch on a null String throws
        // NullPointerException. A reused row may have hidden the mobile, so it is shown again first.
        holder.setViewVisible(R.id.order_orderMobile,View.VISIBLE);
        switch (bussid) {
            case "FLOW_RG":
                //流量
                type.setImageResource(R.drawable.ic_liu);
                break;
            case "PHONE_BILL":
                type.setImageResource(R.drawable.ic_hua);
                break;
            case "cshdcp_zs":
                // Only cshdcp_zs rows hide the recharge mobile. Unknown codes use the same icon.
                holder.setViewVisible(R.id.order_orderMobile,View.GONE);
                type.setImageResource(R.drawable.ic_tao);
                break;
            default:
                type.setImageResource(R.drawable.ic_tao);
        }
        String status = data.getOrderStatusStr();
        TextView tv_status = (TextView) holder.getView(R.id.order_status);
        // "已支付" is tested first, so a status containing both words gets the paid colour.
        if (status.contains("已支付")){
            tv_status.setTextColor(Color.parseColor("#88C12A"));
        }else if (status.contains("已退单")){
            tv_status.setTextColor(Color.parseColor("#FF032D"));
        }else {
            tv_status.setTextColor(Color.parseColor("#6c6c6c"));
        }
        holder.setTextView(R.id.order_status, status);////支付状态
        holder.setTextView(R.id.order_orderCode, data.getOrderCode());////订单号
        holder.setTextView(R.id.order_orderinfo, data.getProdName());
        // Without a recharge mobile the field is cleared, so a reused row keeps no other order's mobile.
        if (data.getRechangeMobile() == null || "".equals(data.getRechangeMobile())) {
            holder.setTextView(R.id.order_orderMobile, "");
        } else {
            holder.setTextView(R.id.order_orderMobile, data.getRechangeMobile());
        }
    }
}
