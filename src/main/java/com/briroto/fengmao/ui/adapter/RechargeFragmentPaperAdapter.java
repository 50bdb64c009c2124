/*
 * Supplies a ViewPager with fragments from a list and tab titles from a string array, optionally
 * putting a drawable icon in front of each title. The page count comes from the titles, and each
 * page's fragment is looked up by position. When the image constructor is used, getPageTitle
 * builds a spannable whose first character is replaced by the icon at the same position.
 */
package com.briroto.fengmao.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

/**
 * viewPager的fragment适配器
 */

public class RechargeFragmentPaperAdapter extends FragmentPagerAdapter {
    private String[] mTitles ;
    private List<Fragment> list_fragment; // fragment列表
    private boolean isImage=false;
    private int[] tabImg;
    private Context mOnContext;

    public RechargeFragmentPaperAdapter(FragmentManager fm, String[] mTitles, List<Fragment> list_fragment) {
        super(fm);
        this.mTitles = mTitles;
        this.list_fragment=list_fragment;
    }
    public RechargeFragmentPaperAdapter(FragmentManager fm, String[] mTitles, List<Fragment> list_fragment, boolean isImage, Context context, int[] tabImg) {
        super(fm);
        this.mTitles = mTitles;
        this.isImage=isImage;
        this.list_fragment=list_fragment;
        this.mOnContext=context;
        this.tabImg=tabImg;
    }
    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        // Pages are counted by titles, so list_fragment, and tabImg in image mode, must hold at
        // least this many entries or getItem and getPageTitle throw IndexOutOfBoundsException.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence charSequence=null;
        if (isImage) {
            //设置图片和文字
            Drawable dImage = mOnContext.getResources().getDrawable(tabImg[position]);
            Log.d("fangshu",dImage+"++dImage+");
            // ImageSpan draws the drawable within its bounds, so they are set to its natural size
            // here; a drawable's default bounds are empty.
            dImage.setBounds(0,0,dImage.getIntrinsicWidth(),dImage.getIntrinsicHeight());
            SpannableString string = new SpannableString("  "+mTitles[position]);
            charSequence=string;
            ImageSpan  imageSpan = new ImageSpan(dImage, ImageSpan.ALIGN_BOTTOM);
            // The span covers only index 0 of the two leading spaces, so the icon replaces the
            // first space and the second stays as a gap before the title, e.g. "  Bill".
            string.setSpan(imageSpan,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            //不需要图片
            charSequence=mTitles[position];
        }

        return charSequence;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }



}
