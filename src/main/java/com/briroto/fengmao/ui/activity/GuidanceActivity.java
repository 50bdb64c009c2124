/*
 * Shows a guide made of three swipeable fragment pages. onCreateInitView clears the saved session
 * id, hides the base title bar and builds the page list. It then calls initData, which hands that
 * list to GuidePageAdapter. The adapter serves pages from the same list by position.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.fragment.FragmentLeadOne;
import com.briroto.fengmao.ui.fragment.FragmentLeadThree;
import com.briroto.fengmao.ui.fragment.FragmentLeadTwo;

import java.util.ArrayList;

public class GuidanceActivity extends BaseActivity {
    @Bind(R.id.guidePages)
    ViewPager viewPager_guide;

    private String TAG = "##:";

    private ArrayList<Fragment> arrayList_pageViews;

    private Handler mHandler;

    @Bind(R.id.linearLayout1)
    FrameLayout linearLayout1;

    private final String KEY_GUIDE_ACTIVITY = "guide_activity";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreateInitView() {
        // Overwrites the saved "appsessionid" each time this screen is created.
        SaveDataHepler.getInstance().putString("appsessionid", "");
        base_titleBar.setVisibility(View.GONE);
        arrayList_pageViews = new ArrayList<Fragment>();
        // Insertion order is page order: FragmentLeadOne is page 0 and FragmentLeadThree is page
        // 2.
        arrayList_pageViews.add(new FragmentLeadOne());
        arrayList_pageViews.add(new FragmentLeadTwo());
        arrayList_pageViews.add(new FragmentLeadThree());
        mHandler = new Handler();
        initData();
    }


    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    public void initData() {
        // Must run after the list is filled, because the adapter reads this same list object for
        // its count and its pages.
        viewPager_guide.setAdapter(new GuidePageAdapter(getSupportFragmentManager(), arrayList_pageViews));
        viewPager_guide.addOnPageChangeListener(new GuidePageChangeListener());
        // A limit of 4 exceeds the three pages, so once created, every page stays attached while
        // the user swipes.
        viewPager_guide.setOffscreenPageLimit(4);
    }


    private class InitRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Intent intent = new Intent(getThis(), LoginIndexActivity.class);
                GuidanceActivity.this.startActivity(intent);
                GuidanceActivity.this.finish();
            } catch (Exception e) {
            }
        }
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {


        }

        @Override
        public void onPageSelected(int arg0) {


        }
    }

    class GuidePageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> list;

        public GuidePageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a position each time; position 3 or above
            // throws IndexOutOfBoundsException.
            return list.get(position);
        }

        @Override
        public int getCount() {
            // This is 3 here, from the three fragments added in onCreateInitView.
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(list.get(position).getView());
        }

    }

}
