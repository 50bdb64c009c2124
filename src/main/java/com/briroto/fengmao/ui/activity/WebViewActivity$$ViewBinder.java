/*
 * Binds the activity's web view after the parent binder has bound its own views: it looks up the
 * required view by id and casts it into the activity's webView field. Unbind runs the parent
 * unbind first, then clears that field.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
    }
}
