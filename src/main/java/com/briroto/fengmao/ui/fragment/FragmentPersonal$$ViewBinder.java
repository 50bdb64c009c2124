/*
 * Connects FragmentPersonal's view fields and row clicks to its inflated layout. bind looks up
 * each id in source through the Finder, casts the found view into the matching field on target,
 * and for clickable views installs a DebouncingOnClickListener that forwards to target.onClick.
 * The seven stored fields are cleared again by unbind, while the click listeners stay on the
 * views. bind must run after the layout exists, because every lookup here is required.
 */
package com.briroto.fengmao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;

public class FragmentPersonal$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FragmentPersonal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scroll_personal'");
    target.scroll_personal = finder.castView(view, R.id.scroll_personal, "field 'scroll_personal'");
    // The head image is both stored and clickable, so the one found view is cast into the field
    // and then given the forwarding listener.
    view = finder.findRequiredView(source, R.id.imageView_head, "field 'imageView_head' and method 'onClick'");
    target.imageView_head = finder.castView(view, R.id.imageView_head, "field 'imageView_head'");
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_nickname, "field 'textView_nickname'");
    target.textView_nickname = finder.castView(view, R.id.textView_nickname, "field 'textView_nickname'");
    view = finder.findRequiredView(source, R.id.textView_price, "field 'textView_price'");
    target.textView_price = finder.castView(view, R.id.textView_price, "field 'textView_price'");
    view = finder.findRequiredView(source, R.id.keyong_price_text, "field 'keyong_price_text'");
    target.keyong_price_text = finder.castView(view, R.id.keyong_price_text, "field 'keyong_price_text'");
    view = finder.findRequiredView(source, R.id.shengyu_price_text, "field 'shengyu_price_text'");
    target.shengyu_price_text = finder.castView(view, R.id.shengyu_price_text, "field 'shengyu_price_text'");
    // From here on the rows are only listened to and never stored; target.onClick tells them apart
    // by the clicked view's id.
    view = finder.findRequiredView(source, R.id.myorderll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mytaocanll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activityll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chongzhill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yaoqingll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jianglill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kefull, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyill, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields assigned in bind are nulled, so the fragment holds no views after teardown; rows
    // without fields need nothing here.
    target.mSwipeRefreshLayout = null;
    target.scroll_personal = null;
    target.imageView_head = null;
    target.textView_nickname = null;
    target.textView_price = null;
    target.keyong_price_text = null;
    target.shengyu_price_text = null;
  }
}
