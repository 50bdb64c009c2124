/*
 * Fills each row's six text views from one MealResponse through CustomAdapter's setConvert hook,
 * putting a default text in place of the null string fields.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;

import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.MealResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

public class MealAdapter extends CustomAdapter<MealResponse> {


    public MealAdapter(Context context, int layoutId, List<MealResponse> list) {
        super(context, layoutId, list);
    }

    @Override
    public void setConvert(BaseViewHolder helper, MealResponse item) {
        // A missing source name shows "暂无名称"; the other null strings show empty text.
        helper.setTextView(R.id.tv_sourceName, item.getSourceName()!=null ? item.getSourceName():"暂无名称");
        helper.setTextView(R.id.tv_createTime, item.getCreateTimeStr()!=null ? item.getCreateTimeStr():"");
        // The amount is placed inside fixed text, so 30 gives "每月返还30元"; the principal below gets
        // only the "元" suffix.
        helper.setTextView(R.id.tv_amount, "每月返还"+item.getAmount()+"元");
        helper.setTextView(R.id.tv_nextTime, item.getNextTimeStr()!=null ? item.getNextTimeStr():"");
        helper.setTextView(R.id.tv_sourceCode, item.getSourceCode()!=null ? item.getSourceCode():"");
        helper.setTextView(R.id.tv_principal, item.getPrincipal()+"元");

    }
}
