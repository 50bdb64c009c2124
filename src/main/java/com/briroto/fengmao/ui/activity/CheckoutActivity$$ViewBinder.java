/*
 * Connects the checkout screen's layout to its activity's fields and to its pay button. bind runs
 * the base binder first, then, for each id, finds the view in source, casts it to the field's
 * declared type and stores it on target. Last, it wires the order_confrim view to the target's
 * onClick. unbind runs the base unbind and then nulls every field that bind set, so the activity
 * no longer holds these views.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

/**
 * The type bound T lets the field stores and the onClick call below reach CheckoutActivity's
 * package-private members without casts.
 */
public class CheckoutActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.CheckoutActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Every lookup here is required. findRequiredView fails with an error naming the field when
     * source has no view with that id. castView fails the same way when the view is of another
     * type. So the layout must contain all of these ids with matching view types.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills the base activity's fields first, so those are already set
        // before this subclass's fields are bound.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");
        target.orderConfrimTitleBar = finder.castView(view, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");

        view = finder.findRequiredView(source, R.id.content_main, "field 'contentMain'");
        target.contentMain = finder.castView(view, R.id.content_main, "field 'contentMain'");

        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");

        view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");

        view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
        target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");

        view = finder.findRequiredView(source, R.id.mobile_view, "field 'mobileView'");
        // The field is declared as a plain View, so the found view is stored without castView and
        // no type check is made.
        target.mobileView = view;

        view = finder.findRequiredView(source, R.id.mobile, "field 'textViewMobile'");
        target.textViewMobile = finder.castView(view, R.id.mobile, "field 'textViewMobile'");

        view = finder.findRequiredView(source, R.id.mobile_ll, "field 'mobileLl'");
        target.mobileLl = finder.castView(view, R.id.mobile_ll, "field 'mobileLl'");

        view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
        target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'");

        view = finder.findRequiredView(source, R.id.checkBox_ispush_im, "field 'checkBoxIspushIm'");
        target.checkBoxIspushIm = finder.castView(view, R.id.checkBox_ispush_im, "field 'checkBoxIspushIm'");

        view = finder.findRequiredView(source, R.id.keyong_price_text, "field 'keyongPriceText'");
        target.keyongPriceText = finder.castView(view, R.id.keyong_price_text, "field 'keyongPriceText'");

        view = finder.findRequiredView(source, R.id.et_yue, "field 'etYue'");
        target.etYue = finder.castView(view, R.id.et_yue, "field 'etYue'");

        view = finder.findRequiredView(source, R.id.zhekoull, "field 'zhekoull'");
        target.zhekoull = finder.castView(view, R.id.zhekoull, "field 'zhekoull'");

        view = finder.findRequiredView(source, R.id.my_weixin_icon, "field 'myWeixinIcon'");
        target.myWeixinIcon = finder.castView(view, R.id.my_weixin_icon, "field 'myWeixinIcon'");

        view = finder.findRequiredView(source, R.id.my_weixin_arrow, "field 'myWeixinArrow'");
        target.myWeixinArrow = finder.castView(view, R.id.my_weixin_arrow, "field 'myWeixinArrow'");

        view = finder.findRequiredView(source, R.id.my_weixin_text, "field 'myWeixinText'");
        target.myWeixinText = finder.castView(view, R.id.my_weixin_text, "field 'myWeixinText'");

        view = finder.findRequiredView(source, R.id.my_weixin_tv, "field 'myWeixinTv'");
        target.myWeixinTv = finder.castView(view, R.id.my_weixin_tv, "field 'myWeixinTv'");

        view = finder.findRequiredView(source, R.id.my_weixin_price, "field 'myWeixinPrice'");
        target.myWeixinPrice = finder.castView(view, R.id.my_weixin_price, "field 'myWeixinPrice'");

        view = finder.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin'");
        target.layoutWeixin = finder.castView(view, R.id.layout_weixin, "field 'layoutWeixin'");

        view = finder.findRequiredView(source, R.id.total_price_di, "field 'totalPriceDi'");
        target.totalPriceDi = finder.castView(view, R.id.total_price_di, "field 'totalPriceDi'");

        // 获取按钮并绑定点击事件
        view = finder.findRequiredView(source, R.id.order_confrim, "field 'orderConfrim' and method 'onClick'");
        // The view is looked up once and used both for the field and for the listener below. Its
        // description string names both, so a missing id reports the field and the method
        // together.
        target.orderConfrim = finder.castView(view, R.id.order_confrim, "field 'orderConfrim'");
        // DebouncingOnClickListener ignores clicks until its posted re-enable has run on the main
        // thread, so a rapid double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
               // target is a final parameter, which lets the anonymous listener capture it and
               // call the activity's onClick.
               target.onClick();
            }
        });
    }

    /**
     * Clears exactly the fields bind set, after the base unbind; the order of the nulling does not
     * matter.
     */
    public void unbind(T target) {
        // Base fields are released first, mirroring the order used in bind.
        super.unbind(target);

        target.orderConfrimTitleBar = null;
        target.contentMain = null;
        target.ll1 = null;
        target.orderCode = null;
        target.goodsNameText = null;
        target.mobileView = null;
        target.textViewMobile = null;
        target.mobileLl = null;
        target.orderTotal = null;
        target.checkBoxIspushIm = null;
        target.keyongPriceText = null;
        target.etYue = null;
        target.zhekoull = null;
        target.myWeixinIcon = null;
        target.myWeixinArrow = null;
        target.myWeixinText = null;
        target.myWeixinTv = null;
        target.myWeixinPrice = null;
        target.layoutWeixin = null;
        target.totalPriceDi = null;
        target.orderConfrim = null;
    }
}
