/*
 * Runs the main screen: a radio-button tab bar, and a single frame that shows one fragment per
 * tab. onCreateInitView adds the recharge fragment through initContent and checks its tab. It
 * registers the checked-change listener only after that, so the first check never reaches
 * onCheckedChanged. Each later tab change creates that tab's fragment if needed and passes it to
 * switchContent, which hides the current one and adds or shows the new one while tracking it in
 * fragment_current. Back presses are counted, so a double press is needed before the activity
 * stack is cleared.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.helpers.checkUpdate;
import com.briroto.fengmao.inter.IBtnCallListener;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.fragment.FragmentDevelopment;
import com.briroto.fengmao.ui.fragment.FragmentPersonalOther;
import com.briroto.fengmao.ui.fragment.FragmentRechargeOther;
import com.briroto.fengmao.widget.ColorfulRadioButton;

/**
 * 首页
 */
public class MenuActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,IBtnCallListener {


    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.layout_shop)
    ColorfulRadioButton layoutShop;
    @Bind(R.id.layout_chongzhi)
    ColorfulRadioButton layoutCategory;
    @Bind(R.id.layout_user)
    ColorfulRadioButton layoutUser;
    @Bind(R.id.tab_container)
    RadioGroup tab_container;
    /**
     * One instance per tab, created on first use and then kept. mIndexFragment holds
     * FragmentRechargeOther and mDevelopmentFragment holds FragmentDevelopment.
     */
    private Fragment mIndexFragment;
    private Fragment mPersonalFragment;
    private Fragment mDevelopmentFragment;
    /**
     * The fragment now visible in frame_content. switchContent hides it before showing another, so
     * it must be set (by initContent) before the first tab change.
     */
    private Fragment fragment_current;
    /**
     * The latest transaction, begun again by initContent and by each switchContent.
     */
    FragmentTransaction transaction;
    private IBtnCallListener btnCallListener;
    /**
     * Back presses since the view was created. onCreateInitView resets it, and so does the end of
     * the press-again toast.
     */
    private int int_click_back_count;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_menu;
    }

    /**
     * On a re-creation (e.g. rotation) the fragment manager is not given its saved fragments:
     * initContent and the tab switch add each tab anew, so restored ones would lie under them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void onCreateInitView() {
        // Starts each new view with no pending back press.
        int_click_back_count = 0;
        base_titleBar.setLeftImageVisibility(View.GONE);
        // The bar is hidden here, but initContent makes it visible again with the tab title. The
        // net result is a visible bar without the left image.
        base_titleBar.setVisibility(View.GONE);
        // Must run before the listener is attached, because it sets fragment_current, which the
        // first switchContent call hides.
        initContent();
        tab_container.check(R.id.layout_chongzhi);
        tab_container.setOnCheckedChangeListener(this);


        checkUpdate checkUpDate_instance = new checkUpdate();
        checkUpDate_instance.checkVersion(this, false);
    }

    @Override
    protected void updateChildUI(BaseEvent event) {
    }
    /**
     * Creates the recharge fragment if needed, marks it current and adds it to frame_content. The
     * commit happens only when the fragment is not yet added, so calling this again neither adds a
     * second copy nor commits anything.
     */
    private void initContent() {
        base_titleBar.setVisibility(View.VISIBLE);
        base_titleBar.setTitle(getResources().getString(R.string.tab_special));
        if (mIndexFragment == null) {
            mIndexFragment =  FragmentRechargeOther.newInstance();
        }
        transaction = getSupportFragmentManager().beginTransaction();
        fragment_current = mIndexFragment;
        if (!mIndexFragment.isAdded()) {
            transaction.add(R.id.frame_content, mIndexFragment);
            transaction.commit();
        }

    }

    /**
     * 切换fragment
     */
    public void switchContent(Fragment to) {
        // Nothing happens when to is already current. Otherwise the old fragment is hidden rather
        // than removed, so each tab keeps its fragment and state. to is added the first time and
        // only shown after that.
        if (fragment_current != to) {
            transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(fragment_current).add(R.id.frame_content, to).commit();
            } else {
                transaction.hide(fragment_current).show(to).commit();
            }
            fragment_current = to;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every branch creates its tab's fragment only while the field is still null, so each
        // fragment is built once and reused.
        switch (checkedId) {
            case R.id.layout_chongzhi://首页
                base_titleBar.setVisibility(View.VISIBLE);
                base_titleBar.setTitle("充值");
                base_titleBar.setRightImageVisibility(View.GONE);
                if (mIndexFragment == null) {
                    mIndexFragment = FragmentRechargeOther.newInstance();
                }
                switchContent(mIndexFragment);

                break;
            case R.id.layout_shop:
                base_titleBar.setVisibility(View.VISIBLE);
                base_titleBar.setTitle("风猫");
                base_titleBar.setRightImageVisibility(View.GONE);
                if (mDevelopmentFragment == null) {
                    mDevelopmentFragment = FragmentDevelopment.newInstance();
                }
                switchContent(mDevelopmentFragment);

                break;
            // Behaves exactly like layout_shop, so both ids share mDevelopmentFragment.
            case R.id.layout_cart://购物车
                base_titleBar.setVisibility(View.VISIBLE);
                base_titleBar.setTitle("风猫");
                base_titleBar.setRightImageVisibility(View.GONE);
                if (mDevelopmentFragment == null) {
                    mDevelopmentFragment = FragmentDevelopment.newInstance();
                }
                switchContent(mDevelopmentFragment);

                break;
            // Unlike the other branches this one does not set the bar visible; it shows the right
            // image and keeps the bar's current visibility.
            case R.id.layout_user://个人中心
                base_titleBar.setTitle("我的风猫");
                base_titleBar.setRightImageVisibility(View.VISIBLE);
                if (mPersonalFragment == null) {
                    mPersonalFragment = FragmentPersonalOther.newInstance();
                }
                switchContent(mPersonalFragment);

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. The first press shows a toast; a second one while it shows (2 s)
        // clears the activity stack through WSOFTActivityManager.
        int_click_back_count++;
        // Example: first press sets the count to 1, shows the toast and posts a reset; a second
        // press within 2000 ms makes it 2 and clears the stack. Once the reset has run, a press
        // counts as the first again.
        if(int_click_back_count>=2){
            WSOFTActivityManager.getInstance().ClearStack();
        }else{
            Toast.makeText(getThis(), "再按一次退出应用",Toast.LENGTH_SHORT).show();
            frameContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int_click_back_count = 0;
                }
            }, 2000);
        }


    }


    /**
     * Opens LoginActivity on top of this activity.
     */
    private void goLoginActivity(){
        Intent intent = new Intent(getThis(),LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Checking the recharge tab goes through onCheckedChanged, which switches to mIndexFragment.
     * RadioGroup fires no change if that tab is already checked.
     */
    @Override
    public void turntoIndex() {
        tab_container.check(R.id.layout_chongzhi);
    }


    /**
     * Keeps the most recently attached fragment that implements IBtnCallListener. For any other
     * fragment the cast throws ClassCastException, the exception is caught, and btnCallListener
     * keeps its previous value.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        try{
            btnCallListener = (IBtnCallListener) fragment;
        }
        catch (Exception e){

        }
        super.onAttachFragment(fragment);
    }
}
