/*
 * Looks up each view of the order payment screen by resource id and stores it in the matching
 * field of an OrderPayActivity, then clears those fields again on unbind. bind first lets the base
 * binder fill the fields BaseActivity declares, then runs one lookup-and-assign pair per field.
 * unbind mirrors this: the base unbind runs first, then every field set in bind is reset to null.
 * Both lists must stay in step with the @Bind fields and with the ids in the layout.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

/**
 * The type bound T is the activity or a subclass, so every field assigned below must be visible
 * from this package.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields such as the shared title bar are bound before this class's own fields, so
        // the target is fully populated when bind returns.
        super.bind(finder, target, source);

        // One local is reused for every lookup, because each view is only needed until it has been
        // cast and stored.
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the
        // inflated layout, and the quoted field name is used in that error message.
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        // castView converts the found view to the declared field type, here a LinearLayout,
        // reporting the id and field name if the types do not match.
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
        view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
        target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");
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
        view = finder.findRequiredView(source, R.id.order_confrim, "field 'orderConfrim'");
        target.orderConfrim = finder.castView(view, R.id.order_confrim, "field 'orderConfrim'");
        view = finder.findRequiredView(source, R.id.checkBox_ispush_im, "field 'checkBoxIspushIm'");
        target.checkBoxIspushIm = finder.castView(view, R.id.checkBox_ispush_im, "field 'checkBoxIspushIm'");
        view = finder.findRequiredView(source, R.id.keyong_price_text, "field 'keyongPriceText'");
        target.keyongPriceText = finder.castView(view, R.id.keyong_price_text, "field 'keyongPriceText'");
        view = finder.findRequiredView(source, R.id.et_yue, "field 'etYue'");
        target.etYue = finder.castView(view, R.id.et_yue, "field 'etYue'");
        view = finder.findRequiredView(source, R.id.zhekoull, "field 'zhekoull'");
        target.zhekoull = finder.castView(view, R.id.zhekoull, "field 'zhekoull'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
        target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'");
        // mobileView is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.mobile_view, "field 'mobileView'");
        target.mobileView = view;
        view = finder.findRequiredView(source, R.id.mobile_ll, "field 'mobileLl'");
        target.mobileLl = finder.castView(view, R.id.mobile_ll, "field 'mobileLl'");
        view = finder.findRequiredView(source, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");
        target.orderConfrimTitleBar = finder.castView(view, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");
        // contentMain is the last binding, matching the last @Bind field in the activity.
        view = finder.findRequiredView(source, R.id.content_main, "field 'contentMain'");
        target.contentMain = finder.castView(view, R.id.content_main, "field 'contentMain'");
    }

    /**
     * Releases the view references so the activity holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        // The base binder clears its own fields first, the reverse of nothing in particular but
        // the same order as bind.
        super.unbind(target);

        // Each field bound above is nulled here; a field added to bind must also be added to this
        // list.
        target.ll1 = null;
        target.orderCode = null;
        target.goodsNameText = null;
        target.myWeixinIcon = null;
        target.myWeixinArrow = null;
        target.myWeixinText = null;
        target.myWeixinTv = null;
        target.myWeixinPrice = null;
        target.layoutWeixin = null;
        target.totalPriceDi = null;
        target.orderConfrim = null;
        target.checkBoxIspushIm = null;
        target.keyongPriceText = null;
        target.etYue = null;
        target.zhekoull = null;
        target.mobile = null;
        target.orderTotal = null;
        target.mobileView = null;
        target.mobileLl = null;
        target.orderConfrimTitleBar = null;
        target.contentMain = null;
    }
}
