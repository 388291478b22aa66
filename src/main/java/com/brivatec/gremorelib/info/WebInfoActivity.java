/*
 * Loads the page named by the "url" intent extra into a WebView. onCreate configures the WebView
 * settings before loading, and a missing or empty url leaves the view blank. Exceptions thrown
 * during setup or loading are swallowed.
 */
package com.brivatec.gremorelib.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import binding.WebInfoBinding;

public class WebInfoActivity extends BaseInfoActivity {

    private WebInfoBinding mBind;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = WebInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        try {
            // Must run before loadUrl so that JavaScript, DOM storage and the WebViewClient
            // already apply to the first page.
            initWebViewAttribute();
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                mBind.webView.loadUrl(url);
            }
        } catch (Exception e) {

        }

        // Set after the try block, so the back button still works even if the WebView setup
        // throws.
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void initWebViewAttribute() {
        mBind.webView.requestFocus();
        WebSettings webSettings = mBind.webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLightTouchEnabled(true);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it
        // off to an external browser.
        mBind.webView.setWebViewClient(new WebViewClient());
    }

}
