/*
 * Loads images into ImageViews through Glide and uses one loading drawable as both the placeholder
 * and the error image. getInstance hands out a single lazily created instance. DisplayRoundView
 * adds CircleTransform, which crops the decoded bitmap to a centred square and paints it as a
 * circle. Each request is bound to the target view's own Context.
 */
package com.briroto.fengmao.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.briroto.fengmao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片加载
 */
public class GlideHelper {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile GlideHelper instance;

    private GlideHelper() {
    }

    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelper.class) {
                if (instance == null) {
                    instance = new GlideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 加载网络图片
     */
    public void DisplayNetImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .into(imageView);
    }

    /**
     * 加载圆形头像
     */
    public void DisplayRoundView(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Glide.with(context)
                .load(url)
                .transform(new CircleTransform(context))
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading)
                .into(imageView);
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Centre crop: size is the shorter side, and x or y is half of the longer side's
            // surplus; e.g. a 300x200 bitmap gives size 200, x 50 and y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // Reuses a bitmap of the right size from the pool when there is one, and makes a new
            // one otherwise. ARGB_8888 has an alpha channel, which the area outside the circle
            // needs to stay transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader maps the square from (0,0), so a circle of radius size/2 centred on (r,
            // r) paints only the inscribed disc.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as the cache key for this transformation, so it must stay unique
            // and unchanged.
            return "com.briroto.fengmao.helpers.GlideHelper.CircleTransform";
        }
    }
}
