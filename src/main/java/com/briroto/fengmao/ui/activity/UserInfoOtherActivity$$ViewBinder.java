/*
 * Wires the views and click handling of UserInfoOtherActivity onto its fields for ButterKnife.
 * bind first lets the base binder fill the inherited views. It then looks up twenty views by id,
 * casts each to its field's type and stores it on the target. Eleven of them also get a debouncing
 * click listener that forwards to target.onClick, the method the activity marks with @OnClick for
 * exactly those eleven ids. unbind undoes the field side by nulling the same twenty fields after
 * the base class has cleared its own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

/**
 * T is bounded by UserInfoOtherActivity so the field assignments and target.onClick compile
 * against that class, while the superclass binder receives the same T for the inherited views.
 */
public class UserInfoOtherActivity$$ViewBinder<T extends UserInfoOtherActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Every lookup here uses findRequiredView, so a layout missing any of these ids makes bind
     * throw instead of leaving a field null. The quoted descriptions only name the field and
     * method in that error message.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs before any lookup here so the base class's fields are set first; dropping it would
        // leave the inherited views unbound.
        super.bind(finder, target, source);
        // finder: ButterKnife中的查询
        // R.id.tv_username 为View id，target.tvUsername 为 activity中的 对应的view
        View view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onClick'");
        // castView hands the found View back as the field's declared type through its generic
        // return. A layout that puts a different widget under this id fails here with a message
        // naming the field, rather than with a bare ClassCastException later.
        target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        // 为view 添加onclick 事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // 调用 target 中的点击事件，在这里 就是 UserInfoOtherActivity 中的onClick() 方法
                target.onClick(v);
            }
        });
        // Row containers without a listener are looked up only to fill their fields, which is why
        // their descriptions name no method.
        view = finder.findRequiredView(source, R.id.relativeLayout_user_name, "field 'relativeLayoutUserName'");
        target.relativeLayoutUserName = finder.castView(view,R.id.relativeLayout_user_name,"field 'relativeLayoutUserName'");
        view = finder.findRequiredView(source, R.id.textView_user_mobile, "field 'textViewUserMobile'");
        target.textViewUserMobile = finder.castView(view,R.id.textView_user_mobile,"field 'textViewUserMobile'");
        view = finder.findRequiredView(source, R.id.tv_usermobile, "field 'tvUsermobile' and method 'onClick'");
        target.tvUsermobile = finder.castView(view,R.id.tv_usermobile,"field 'tvUsermobile'");
        // The listener must go on the raw view before `view` is reused by the next
        // findRequiredView; moving it after that reassignment would attach it to the wrong widget.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.relativeLayout_user_mobile, "field 'relativeLayoutUserMobile'");
        target.relativeLayoutUserMobile = finder.castView(view,R.id.relativeLayout_user_mobile,"field 'relativeLayoutUserMobile'");
        view = finder.findRequiredView(source, R.id.textView_bind_user_mobile, "field 'textViewBindUserMobile'");
        target.textViewBindUserMobile = finder.castView(view,R.id.textView_bind_user_mobile,"field 'textViewBindUserMobile'");
        view = finder.findRequiredView(source, R.id.tv_binduser_mobile, "field 'tvBinduserMobile' and method 'onClick'");
        target.tvBinduserMobile = finder.castView(view,R.id.tv_binduser_mobile,"field 'tvBinduserMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The arrow icon, the bound-mobile text above and the row container below all forward
        // here, and the activity's onClick groups these three ids under one case.
        view = finder.findRequiredView(source, R.id.image_right_modify_mobile, "field 'imageRightModifyMobile' and method 'onClick'");
        target.imageRightModifyMobile = finder.castView(view,R.id.image_right_modify_mobile,"field 'imageRightModifyMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.relativeLayout_bind_user_mobile, "field 'relativeLayoutBindUserMobile' and method 'onClick'");
        target.relativeLayoutBindUserMobile = finder.castView(view,R.id.relativeLayout_bind_user_mobile,"field 'relativeLayoutBindUserMobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textView_modify_truename, "field 'textViewModifyTruename'");
        target.textViewModifyTruename = finder.castView(view,R.id.textView_modify_truename,"field 'textViewModifyTruename'");
        view = finder.findRequiredView(source, R.id.tv_truename, "field 'tvTruename' and method 'onClick'");
        target.tvTruename = finder.castView(view,R.id.tv_truename,"field 'tvTruename'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_right_modify_truename, "field 'imageRightModifyTruename' and method 'onClick'");
        target.imageRightModifyTruename = finder.castView(view,R.id.image_right_modify_truename,"field 'imageRightModifyTruename'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The truename text, arrow and container all forward taps. Once the status is verified,
        // the activity disables these three views, and disabled views do not fire these listeners.
        view = finder.findRequiredView(source, R.id.relativeLayout_modify_truename, "field 'relativeLayoutModifyTruename' and method 'onClick'");
        target.relativeLayoutModifyTruename = finder.castView(view,R.id.relativeLayout_modify_truename,"field 'relativeLayoutModifyTruename'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.textView_modify_weixinname, "field 'textViewModifyWeixinname'");
        target.textViewModifyWeixinname = finder.castView(view,R.id.textView_modify_weixinname,"field 'textViewModifyWeixinname'");
        view = finder.findRequiredView(source, R.id.tv_weixinname, "field 'tvWeixinname' and method 'onClick'");
        target.tvWeixinname = finder.castView(view,R.id.tv_weixinname,"field 'tvWeixinname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_right_modify_weixinname, "field 'imageRightModifyWeixinname' and method 'onClick'");
        target.imageRightModifyWeixinname = finder.castView(view,R.id.image_right_modify_weixinname,"field 'imageRightModifyWeixinname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the mobile and truename rows, this container gets no listener, so only the text
        // and icon inside it forward taps.
        view = finder.findRequiredView(source, R.id.relativeLayout_modify_weixinname, "field 'relativeLayoutModifyWeixinname'");
        target.relativeLayoutModifyWeixinname = finder.castView(view,R.id.relativeLayout_modify_weixinname,"field 'relativeLayoutModifyWeixinname'");
        view = finder.findRequiredView(source, R.id.textView_modify_nick, "field 'textViewModifyNick'");
        target.textViewModifyNick = finder.castView(view,R.id.textView_modify_nick,"field 'textViewModifyNick'");
        view = finder.findRequiredView(source, R.id.image_right_modify_pay_pressword, "field 'imageRightModifyPayPressword' and method 'onClick'");
        target.imageRightModifyPayPressword = finder.castView(view,R.id.image_right_modify_pay_pressword,"field 'imageRightModifyPayPressword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.relativeLayout_modify_pay_password, "field 'relativeLayoutModifyPayPassword'");
        target.relativeLayoutModifyPayPassword = finder.castView(view,R.id.relativeLayout_modify_pay_password,"field 'relativeLayoutModifyPayPassword'");
    }

    /**
     * Calls the base unbind first, then clears exactly the twenty fields bind set, so the activity
     * stops holding references to the views. The click listeners set in bind stay attached to the
     * views themselves.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tvUsername = null;
        target.relativeLayoutUserName = null;
        target.textViewUserMobile = null;
        target.tvUsermobile = null;
        target.relativeLayoutUserMobile = null;
        target.textViewBindUserMobile = null;
        target.tvBinduserMobile = null;
        target.imageRightModifyMobile = null;
        target.relativeLayoutBindUserMobile = null;
        target.textViewModifyTruename = null;
        target.tvTruename = null;
        target.imageRightModifyTruename = null;
        target.relativeLayoutModifyTruename = null;
        target.textViewModifyWeixinname = null;
        target.tvWeixinname = null;
        target.imageRightModifyWeixinname = null;
        target.relativeLayoutModifyWeixinname = null;
        target.textViewModifyNick = null;
        target.imageRightModifyPayPressword = null;
        target.relativeLayoutModifyPayPassword = null;
    }
}
