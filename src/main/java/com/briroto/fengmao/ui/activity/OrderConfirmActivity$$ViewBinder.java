/*
 * Binds the order confirmation screen's views into its fields and clears them again, as the
 * ButterKnife binder for OrderConfirmActivity. bind first lets the base binder fill the inherited
 * fields, then looks up each of eleven views by id in the source and casts it to the field's type.
 * unbind reverses this by nulling the same eleven fields after the base binder clears its own. The
 * fields are usable only between bind and unbind.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;
import com.briroto.fengmao.widget.TitleBar;

/**
 * The type parameter lets subclasses of the activity reuse this binder, and extending the base
 * binder chains binding up the class tree.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound before this class's fields.
        super.bind(finder, target, source);

        // One variable is reused for every lookup, and each found view is cast into its field at
        // once.
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // a missing view stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.order_info_text, "field 'orderInfoText'");
        // castView converts to the field's declared type and reports the same description if the
        // view has another type.
        target.orderInfoText = finder.castView(view, R.id.order_info_text, "field 'orderInfoText'");
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
        target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");
        view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
        target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'");
        view = finder.findRequiredView(source, R.id.chongzhiprice, "field 'chongzhiprice'");
        target.chongzhiprice = finder.castView(view, R.id.chongzhiprice, "field 'chongzhiprice'");
        view = finder.findRequiredView(source, R.id.zengsongprice, "field 'zengsongprice'");
        target.zengsongprice = finder.castView(view, R.id.zengsongprice, "field 'zengsongprice'");
        view = finder.findRequiredView(source, R.id.fanhuiguize, "field 'fanhuiguize'");
        target.fanhuiguize = finder.castView(view, R.id.fanhuiguize, "field 'fanhuiguize'");
        view = finder.findRequiredView(source, R.id.order_confrim, "field 'orderConfrim'");
        target.orderConfrim = finder.castView(view, R.id.order_confrim, "field 'orderConfrim'");
        view = finder.findRequiredView(source, R.id.total_price_di, "field 'totalPriceDi'");
        target.totalPriceDi = finder.castView(view, R.id.total_price_di, "field 'totalPriceDi'");
        view = finder.findRequiredView(source, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");
        target.orderConfrimTitleBar = finder.castView(view, R.id.order_confrim_titleBar, "field 'orderConfrimTitleBar'");
        view = finder.findRequiredView(source, R.id.content_main, "field 'contentMain'");
        target.contentMain = finder.castView(view, R.id.content_main, "field 'contentMain'");
    }

    @Override
    public void unbind(T target) {
        // The base binder clears its fields before this class's fields are nulled.
        super.unbind(target);

        // Nulling each field drops this activity's references to the views.
        target.orderInfoText = null;
        target.ll1 = null;
        target.goodsNameText = null;
        target.orderTotal = null;
        target.chongzhiprice = null;
        target.zengsongprice = null;
        target.fanhuiguize = null;
        target.orderConfrim = null;
        target.totalPriceDi = null;
        target.orderConfrimTitleBar = null;
        target.contentMain = null;
    }
}
