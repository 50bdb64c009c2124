/*
 * Connects MyRewardActivity's three amount text views and its complete-register view for
 * ButterKnife, after the BaseActivity binder has run. bind also sends taps on the
 * complete-register view to target.onClick. unbind sets the four fields back to null.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class MyRewardActivity$$ViewBinder<T extends MyRewardActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_my_reward, "field 'tvMyReward'");
        target.tvMyReward = finder.castView(view, R.id.tv_my_reward, "field 'tvMyReward'");
        view = finder.findRequiredView(source, R.id.tv_my_tixianok, "field 'tvMyTixianok'");
        target.tvMyTixianok = finder.castView(view, R.id.tv_my_tixianok, "field 'tvMyTixianok'");
        view = finder.findRequiredView(source, R.id.tv_my_tixianno, "field 'tvMyTixianno'");
        target.tvMyTixianno = finder.castView(view, R.id.tv_my_tixianno, "field 'tvMyTixianno'");
        // One lookup serves both the field and the click handler, which is why the description
        // mentions both.
        view = finder.findRequiredView(source, R.id.textView_complete_register, "field 'textViewCompleteRegister' and method 'onClick'");
        target.textViewCompleteRegister = finder.castView(view, R.id.textView_complete_register, "field 'textViewCompleteRegister'");
        // Taps arriving before the debounce is re-enabled are dropped, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tvMyReward = null;
        target.tvMyTixianok = null;
        target.tvMyTixianno = null;
        target.textViewCompleteRegister = null;
    }
}
