/*
 * Binds the three views of RecommendCodeActivity into its fields and sends button taps to its
 * no-argument onClick. unbind nulls the same fields after the base binder has cleared its own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class RecommendCodeActivity$$ViewBinder<T extends RecommendCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base views bind first; a missing id throws, and the quoted text names the field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.editext_code, "field 'editextCode'");
    target.editextCode = finder.castView(view, R.id.editext_code, "field 'editextCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Taps arriving before the main thread re-enables clicks are dropped, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvRecommend = null;
    target.editextCode = null;
    target.btnLogin = null;
  }
}
