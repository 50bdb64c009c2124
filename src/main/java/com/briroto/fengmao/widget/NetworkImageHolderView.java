/*
 * Shows one banner page. createView builds a full-size, center-cropped ImageView, and UpdateUI
 * fills it for each BannerEntity. It loads the picture URL through Glide, or shows the default
 * banner drawable when there is no URL.
 */
package com.briroto.fengmao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.briroto.fengmao.R;
import com.briroto.fengmao.net.response.BannerEntity;
import com.bumptech.glide.Glide;

/**
 * 轮播图的网络图片页
 */
public class NetworkImageHolderView implements Holder<BannerEntity> {

    /**
     * Set by createView; UpdateUI expects createView to have run first on the same instance.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerEntity data) {
        String url = data == null ? null : data.getPictureUrl();
        // 没有图片地址时显示默认底图
        if (TextUtils.isEmpty(url)) {
            // Cancels any earlier Glide load into this view, so a late result cannot overwrite the
            // default image when the holder is reused.
            Glide.clear(imageView);
            imageView.setImageResource(R.drawable.widget_banner_default);
            return;
        }
        // The application context ties the request to the app rather than to an Activity. The
        // default drawable is shown both while loading and on failure.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(R.drawable.widget_banner_default)
                .error(R.drawable.widget_banner_default)
                .centerCrop()
                .into(imageView);
    }
}
