/*
 * Connects a FragmentBillRecharge's view fields to the views in its layout, and clears them again
 * later. bind finds each id with findRequiredView, casts it to the field's type with castView and
 * stores it on the target. For the seven views whose description names onClick, it also installs a
 * DebouncingOnClickListener that passes the tapped view to target.onClick. unbind nulls every
 * field that bind set, so the fragment keeps no view references once its view is gone.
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

public class FragmentBillRecharge$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FragmentBillRecharge> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails here rather than
    // leaving a null field.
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
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // The debouncing listener collapses rapid repeat taps into one call. Passing p0 lets
    // target.onClick tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhimobile, "field 'chongzhimobile' and method 'onClick'");
    target.chongzhimobile = finder.castView(view, R.id.chongzhimobile, "field 'chongzhimobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yunyingshang, "field 'yunyingshang'");
    target.yunyingshang = finder.castView(view, R.id.yunyingshang, "field 'yunyingshang'");
    view = finder.findRequiredView(source, R.id.home_user_im, "field 'homeUserIm' and method 'onClick'");
    target.homeUserIm = finder.castView(view, R.id.home_user_im, "field 'homeUserIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view gets the same shared onClick forwarding as the buttons, keyed on
    // R.id.recylerview.
    view = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = finder.castView(view, R.id.recylerview, "field 'recyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.user_xieyi_arrow, "field 'userXieyiArrow' and method 'onClick'");
    target.userXieyiArrow = finder.castView(view, R.id.user_xieyi_arrow, "field 'userXieyiArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_xieyi_url, "field 'userXieyiUrl' and method 'onClick'");
    target.userXieyiUrl = finder.castView(view, R.id.user_xieyi_url, "field 'userXieyiUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_xieyi_sm, "field 'userXieyiSm'");
    target.userXieyiSm = finder.castView(view, R.id.user_xieyi_sm, "field 'userXieyiSm'");
    // The pay button is the last binding. Its taps reach onClick, which starts the order request.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
