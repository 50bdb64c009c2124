/*
 * Page transformer that cancels the pager's horizontal slide and instead spins each page about its
 * vertical centre line, at 180 degrees per page of offset.
 */
package com.briroto.fengmao.third.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图水平翻转切换效果
 */
public class FlipHorizontalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        final float width = page.getWidth();
        // Example: position 0.5 gives 90 degrees, with the page edge-on and still visible.
        // Position 0.6 gives 108 degrees, past the midpoint, so alpha becomes 0.
        final float rotation = 180f * position;
        // 页面固定在原处, 只做翻转
        page.setTranslationX(-width * position);
        page.setPivotX(width * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(rotation);
        // 翻过一半后隐藏背面
        page.setAlpha(rotation > 90f || rotation < -90f ? 0f : 1f);
    }
}
