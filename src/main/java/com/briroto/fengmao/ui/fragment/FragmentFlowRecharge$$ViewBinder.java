/*
 * Connects FragmentFlowRecharge's view fields to the views of its inflated layout, and sends taps
 * on seven of those views to the fragment's onClick. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's declared type and stores it. For the clickable
 * ids it also attaches a debouncing listener that forwards the tapped view. unbind clears the same
 * nineteen fields, so bind must run once the layout exists and unbind once the view is gone.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;

/**
 * The type parameter lets one binder serve FragmentFlowRecharge or a subclass of it; it writes
 * straight into the fragment's package-visible fields.
 */
public class FragmentFlowRecharge$$ViewBinder<T extends FragmentFlowRecharge> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup gets a description naming the field, and the method where there is one. A missing
   * id or a view of the wrong type therefore raises an error that says which binding failed, and
   * bind stops at that first error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding'");
    target.tvBinding = finder.castView(view, R.id.tv_binding, "field 'tvBinding'");
    view = finder.findRequiredView(source, R.id.textView_shop_name, "field 'textViewShopName'");
    target.textViewShopName = finder.castView(view, R.id.textView_shop_name, "field 'textViewShopName'");
    view = finder.findRequiredView(source, R.id.textView_shop_phone, "field 'textViewShopPhone'");
    target.textViewShopPhone = finder.castView(view, R.id.textView_shop_phone, "field 'textViewShopPhone'");
    view = finder.findRequiredView(source, R.id.textView_shop_address, "field 'textViewShopAddress'");
    target.textViewShopAddress = finder.castView(view, R.id.textView_shop_address, "field 'textViewShopAddress'");
    view = finder.findRequiredView(source, R.id.lin_info, "field 'linInfo'");
    target.linInfo = finder.castView(view, R.id.lin_info, "field 'linInfo'");
    // tv_info is both stored and made clickable, so its description names the field and the
    // onClick method.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // DebouncingOnClickListener drops a tap that follows another debounced tap before clicks are
    // re-enabled on the main thread. It then calls doClick, which passes the view to onClick so
    // the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhimobile, "field 'chongzhimobile' and method 'onClick'");
    target.chongzhimobile = finder.castView(view, R.id.chongzhimobile, "field 'chongzhimobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yunyingshang, "field 'yunyingshang'");
    target.yunyingshang = finder.castView(view, R.id.yunyingshang, "field 'yunyingshang'");
    view = finder.findRequiredView(source, R.id.home_user_im, "field 'homeUserIm' and method 'onClick'");
    target.homeUserIm = finder.castView(view, R.id.home_user_im, "field 'homeUserIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView, the number field and the userXieyiArrow check box also forward taps to
    // onClick, although onClick has no case for any of their ids.
    view = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = finder.castView(view, R.id.recylerview, "field 'recyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kucun, "field 'kucun'");
    target.kucun = finder.castView(view, R.id.kucun, "field 'kucun'");
    view = finder.findRequiredView(source, R.id.hongbao, "field 'hongbao'");
    target.hongbao = finder.castView(view, R.id.hongbao, "field 'hongbao'");
    view = finder.findRequiredView(source, R.id.text_pay_tv, "field 'textPayTv'");
    target.textPayTv = finder.castView(view, R.id.text_pay_tv, "field 'textPayTv'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'");
    view = finder.findRequiredView(source, R.id.jifen_shuoming, "field 'jifenShuoming'");
    target.jifenShuoming = finder.castView(view, R.id.jifen_shuoming, "field 'jifenShuoming'");
    // The check box's checked state is followed by a separate change listener in the fragment;
    // this listener only forwards the tap.
    view = finder.findRequiredView(source, R.id.user_xieyi_arrow, "field 'userXieyiArrow' and method 'onClick'");
    target.userXieyiArrow = finder.castView(view, R.id.user_xieyi_arrow, "field 'userXieyiArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_xieyi_url, "field 'userXieyiUrl' and method 'onClick'");
    target.userXieyiUrl = finder.castView(view, R.id.user_xieyi_url, "field 'userXieyiUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_xieyi_sm, "field 'userXieyiSm'");
    target.userXieyiSm = finder.castView(view, R.id.user_xieyi_sm, "field 'userXieyiSm'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay on the views themselves, so
   * only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.tvBinding = null;
    target.textViewShopName = null;
    target.textViewShopPhone = null;
    target.textViewShopAddress = null;
    target.linInfo = null;
    target.tvInfo = null;
    target.chongzhimobile = null;
    target.yunyingshang = null;
    target.homeUserIm = null;
    target.recyclerView = null;
    target.kucun = null;
    target.hongbao = null;
    target.textPayTv = null;
    target.payMoneyTv = null;
    target.jifenShuoming = null;
    target.userXieyiArrow = null;
    target.userXieyiUrl = null;
    target.userXieyiSm = null;
    target.tvPay = null;
  }
}
