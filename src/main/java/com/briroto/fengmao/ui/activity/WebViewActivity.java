/*
 * Shows a web page under the shared title bar, taking the page type, address and share texts from
 * the launching intent. onCreateInitView reads those extras, sets the title by type, configures
 * the web view and loads the address. It then wires the title bar's right button to a share popup,
 * which uses the same fields read from the intent.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.UmengHelper;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView webView;
    private String type;
    private String url;
    private String shareTitle;
    private String shareDesc;
    private String shareBanner;
    private UmengHelper umengHelper;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreateInitView() {
        // The extras are read before setInfo and setWebView because both of those methods depend
        // on type and url.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
        shareTitle = intent.getStringExtra("shareTitle");
        shareDesc = intent.getStringExtra("shareDesc");
        shareBanner = intent.getStringExtra("shareBanner");
        setInfo();
        setWebView(url);
        // The share helper is created here, and it is only used later when the right button of the
        // title bar is clicked.
        umengHelper = new UmengHelper(getThis());
        base_titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing only goes ahead when url, description and banner are all non-null and
                // non-empty. The title is passed through without that check, so it may be null.
                if(url!=null && !"".equals(url) && shareDesc!=null && !"".equals(shareDesc) && shareBanner!=null && !"".equals(shareBanner)){
                    umengHelper.showSharePopupwindow(shareTitle,shareDesc,shareBanner,url);
                }

            }
        });
    }

    /**
     * Only the first case shows the share icon in the title bar. A type matching neither case
     * leaves the title bar untouched.
     */
    void setInfo() {
        switch (type) {
            case "yaoqing":
                base_titleBar.setRightImageResource(R.drawable.ic_share);
                base_titleBar.setRightImageVisibility(View.VISIBLE);
                base_titleBar.setTitle("邀请好友");
                break;
            case "xieyi":
                base_titleBar.setTitle("相关协议");
                break;
        }

    }


    private void setWebView(String url) {
        System.out.print(url);
        WebSettings webSettings =webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setLoadWithOverviewMode(true); // 将图片调整到合适的大小

        // With a client set, followed links load inside this web view, because the override keeps
        // the default WebViewClient answer.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated webView field through the generated binder, after the base
        // activity's own creation work.
        ButterKnife.bind(this);
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }
}
