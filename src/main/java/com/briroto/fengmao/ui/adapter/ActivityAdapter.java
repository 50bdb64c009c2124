/*
 * Plugs row drawing into the shared base adapter. For each activity item it puts the title into
 * the content text view and passes the image address to the image helper, which loads the picture
 * into the row's image view.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.GlideHelper;
import com.briroto.fengmao.net.response.ActivityResponse;
import com.briroto.fengmao.ui.adapter.common.BaseViewHolder;
import com.briroto.fengmao.ui.adapter.common.CustomAdapter;

import java.util.List;

public class ActivityAdapter extends CustomAdapter<ActivityResponse> {

    public ActivityAdapter(Context context, int layout, List<ActivityResponse> mlist) {
        super(context, layout, mlist);
    }

    @Override
    public void setConvert(BaseViewHolder viewHolder, ActivityResponse item) {

        viewHolder.setTextView(R.id.acctivityContent, item.getActivityTitle());
        ImageView imageView = (ImageView) viewHolder.getView(R.id.activityImage);
        GlideHelper.getInstance().DisplayNetImage(item.getImageUrl(), imageView);
    }

}
