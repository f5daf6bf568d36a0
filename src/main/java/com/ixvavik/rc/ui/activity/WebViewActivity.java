/*
 * Shows a web page inside the app under its own title bar. start checks the link and launches the
 * activity with url and title extras. initListeners configures the WebView with JavaScript and DOM
 * storage and sets the title, falling back to a default when none was given. initViews then loads
 * the url. Back steps through the WebView history before leaving the screen.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.utils.ToastUtils;

public class WebViewActivity extends BaseActivity {

    public WebView webView;
    
    @Override
    public final boolean needsCustomToolbar() {
        return false;
    }

    // 启动WebViewActivity
    public static void start(Context context, String url, String title) {
        // A null context does nothing; a null or empty url shows an error toast instead of opening
        // a blank page.
        if (context == null) {
            return;
        }
        
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToastWithIcon(context, "链接地址无效", R.mipmap.ic_error);
            return;
        }
        
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public final void initViews() {
        String url = getIntent().getStringExtra("extra_url");
        if (url != null && !url.isEmpty()) {
            // Relies on initListeners having created webView; a missing or empty url leaves the
            // page blank.
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onBackPressed() {
        // 处理WebView的返回键，优先让WebView自己处理返回
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void initData() {
        
    }

    @Override
    public final void initListeners() {
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        
        // 设置WebViewClient以便在应用内打开链接
        webView.setWebViewClient(new WebViewClient());
        
        // 处理标题
        String title = getIntent().getStringExtra("extra_title");
        // Both branches bind the back button and show it; only the title text differs.
        if (title != null && !title.isEmpty()) {
            bindBackButton();
            setPageTitle(title);
            View backButton = this.backButton;
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            bindBackButton();
            setPageTitle("网页浏览");
            View backButton = this.backButton;
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
