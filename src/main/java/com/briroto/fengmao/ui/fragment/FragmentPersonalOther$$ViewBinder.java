/*
 * Wires the personal-center fragment's layout to its fields and its click handler through
 * ButterKnife. bind looks up each view id in source through the finder, casts the view to the type
 * of the matching field on target and stores it. Five ids also get a debounced click listener that
 * forwards to target.onClick, which then switches on the view id. unbind nulls the same 28 fields,
 * so bind must run before any of them is read.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.widget.CircleImageView;
import com.briroto.fengmao.widget.CustomScrollView;

/**
 * T is bounded by FragmentPersonalOther, so every field assignment and onClick call below compiles
 * against that class's members, and subclasses are bound by the same code.
 */
public class FragmentPersonalOther$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FragmentPersonalOther> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an IllegalStateException naming the description string when an id is
   * absent from source, so a layout missing any of these ids fails here instead of leaving a field
   * null. castView fails the same way when the view's class does not fit the field, so the view
   * with id textView_more must be an ImageView because that is its field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each listener is set on the view just found before view
    // is reassigned, so within a group the find, cast and setOnClickListener steps must stay in
    // this order.
    View view;
    view = finder.findRequiredView(source, R.id.textView_mine, "field 'textViewMine'");
    target.textViewMine = finder.castView(view, R.id.textView_mine, "field 'textViewMine'");
    view = finder.findRequiredView(source, R.id.circleNetworkImageView_head, "field 'imageViewHead'");
    target.imageViewHead = finder.castView(view, R.id.circleNetworkImageView_head, "field 'imageViewHead'");
    view = finder.findRequiredView(source, R.id.textView_nickname, "field 'textViewNickname'");
    target.textViewNickname = finder.castView(view, R.id.textView_nickname, "field 'textViewNickname'");
    view = finder.findRequiredView(source, R.id.textView_money, "field 'textViewMoney'");
    target.textViewMoney = finder.castView(view, R.id.textView_money, "field 'textViewMoney'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textView_phone, "field 'textViewPhone'");
    // The description names both the field and onClick because this one view serves both, while
    // the cast's description names only the field.
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'onClick'");
    target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and drops clicks
    // that arrive before that flag is reset on the next frame, so a quick double tap on any of
    // these views reaches onClick once; target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Here view is the clicked view, which shadows the outer variable, so onClick can tell the
        // five views apart by id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_more, "field 'textViewMore'");
    target.textViewMore = finder.castView(view, R.id.textView_more, "field 'textViewMore'");
    view = finder.findRequiredView(source, R.id.lin_await_pay, "field 'linAwaitPay'");
    target.linAwaitPay = finder.castView(view, R.id.lin_await_pay, "field 'linAwaitPay'");
    view = finder.findRequiredView(source, R.id.lin_await_ship, "field 'linAwaitShip'");
    target.linAwaitShip = finder.castView(view, R.id.lin_await_ship, "field 'linAwaitShip'");
    view = finder.findRequiredView(source, R.id.lin_await_confirm, "field 'linAwaitConfirm'");
    target.linAwaitConfirm = finder.castView(view, R.id.lin_await_confirm, "field 'linAwaitConfirm'");
    view = finder.findRequiredView(source, R.id.lin_await_comment, "field 'linAwaitComment'");
    target.linAwaitComment = finder.castView(view, R.id.lin_await_comment, "field 'linAwaitComment'");
    view = finder.findRequiredView(source, R.id.lin_go_comment, "field 'linGoComment'");
    target.linGoComment = finder.castView(view, R.id.lin_go_comment, "field 'linGoComment'");
    view = finder.findRequiredView(source, R.id.myorderll, "field 'myorderll'");
    target.myorderll = finder.castView(view, R.id.myorderll, "field 'myorderll'");
    view = finder.findRequiredView(source, R.id.mytaocanll, "field 'mytaocanll'");
    target.mytaocanll = finder.castView(view, R.id.mytaocanll, "field 'mytaocanll'");
    view = finder.findRequiredView(source, R.id.activityll, "field 'activityll'");
    target.activityll = finder.castView(view, R.id.activityll, "field 'activityll'");
    view = finder.findRequiredView(source, R.id.chongzhill, "field 'chongzhill'");
    target.chongzhill = finder.castView(view, R.id.chongzhill, "field 'chongzhill'");
    view = finder.findRequiredView(source, R.id.yaoqingll, "field 'yaoqingll'");
    target.yaoqingll = finder.castView(view, R.id.yaoqingll, "field 'yaoqingll'");
    view = finder.findRequiredView(source, R.id.jianglill, "field 'jianglill'");
    target.jianglill = finder.castView(view, R.id.jianglill, "field 'jianglill'");
    view = finder.findRequiredView(source, R.id.kefull, "field 'kefull'");
    target.kefull = finder.castView(view, R.id.kefull, "field 'kefull'");
    view = finder.findRequiredView(source, R.id.xieyill, "field 'xieyill'");
    target.xieyill = finder.castView(view, R.id.xieyill, "field 'xieyill'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.rel_order, "field 'relOrder' and method 'onClick'");
    target.relOrder = finder.castView(view, R.id.rel_order, "field 'relOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_message, "field 'relMessage' and method 'onClick'");
    target.relMessage = finder.castView(view, R.id.rel_message, "field 'relMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_binding_no, "field 'tvBindingNo'");
    target.tvBindingNo = finder.castView(view, R.id.tv_binding_no, "field 'tvBindingNo'");
    view = finder.findRequiredView(source, R.id.tv_binding_name, "field 'tvBindingName'");
    target.tvBindingName = finder.castView(view, R.id.tv_binding_name, "field 'tvBindingName'");
    view = finder.findRequiredView(source, R.id.rel_binding, "field 'relBinding'");
    target.relBinding = finder.castView(view, R.id.rel_binding, "field 'relBinding'");
    view = finder.findRequiredView(source, R.id.rel_logout, "field 'relLogout' and method 'onClick'");
    target.relLogout = finder.castView(view, R.id.rel_logout, "field 'relLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
    // rel_checkupdate has no field on target, so only the listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rel_checkupdate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls each of the 28 fields bind assigned; the click listeners are not removed, so they stay
   * on the views and still reach target.onClick if those views are clicked.
   */
  @Override
  public void unbind(T target) {
    target.textViewMine = null;
    target.imageViewHead = null;
    target.textViewNickname = null;
    target.textViewMoney = null;
    target.textViewPhone = null;
    target.relativeLayout = null;
    target.textViewMore = null;
    target.linAwaitPay = null;
    target.linAwaitShip = null;
    target.linAwaitConfirm = null;
    target.linAwaitComment = null;
    target.linGoComment = null;
    target.myorderll = null;
    target.mytaocanll = null;
    target.activityll = null;
    target.chongzhill = null;
    target.yaoqingll = null;
    target.jianglill = null;
    target.kefull = null;
    target.xieyill = null;
    target.refresh = null;
    target.relOrder = null;
    target.relMessage = null;
    target.tvBindingNo = null;
    target.tvBindingName = null;
    target.relBinding = null;
    target.relLogout = null;
    target.scrollPersonal = null;
  }
}
