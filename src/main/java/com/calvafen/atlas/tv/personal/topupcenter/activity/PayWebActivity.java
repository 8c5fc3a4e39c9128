/*
 * Hosts a top-up page in a bridge-enabled WebView and turns the page's amount choice into a
 * payment request. initView configures settings, creates the JS bridge, installs the clients, then
 * loads the URL from the intent extras. handleBridgeEvent maps the page's option code to a WeChat
 * or Alipay payment on PayViewModel, and onDestroy releases the bridge before destroying the
 * WebView.
 */
package com.calvafen.atlas.tv.personal.topupcenter.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.jsbridge.JsBridgeHelper;
import app.jsbridge.JsBridgeListenerAdapter;
import app.util.AppConfigCache;
import app.util.UserSession;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityPayWebBinding;
import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.PayViewModel;
import com.calvafen.atlas.tv.web.IBridgeWebView;

public class PayWebActivity extends BaseActivity<ActivityPayWebBinding, PayViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_web;
    }

    @Override
    public int initVariableId() {
        return 41;
    }

    public IBridgeWebView webView;
    public JsBridgeHelper jsBridge;
    /**
     * Only onAmountChosen adds behaviour, forwarding the option code and amount to
     * handleBridgeEvent; onSecondaryAction just defers to the adapter.
     */
    public JsBridgeListenerAdapter bridgeCallback = new JsBridgeListenerAdapter() {
        @Override
        public void onAmountChosen(int orderId, String amount) {
            super.onAmountChosen(orderId, amount);
            handleBridgeEvent(orderId, amount);
        }

        @Override
        public void onSecondaryAction() {
            super.onSecondaryAction();
        }
    };

    /**
     * Builds an Intent holding only the two extras initView reads; it names no target class.
     */
    public static Intent newIntent(String webUrl, String titleName) {
        Intent intent = new Intent();
        intent.putExtra("web_url", webUrl);
        intent.putExtra("title_name", titleName);
        return intent;
    }

    public String webUrl;
    public String titleName;

    @Override
    public void initData() {
        super.initData();
        viewModel.attachActivity(this);
    }

    @Override
    public void initView() {
        super.initView();
        webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        String ua = webSettings.getUserAgentString();
        // Appends the configured app name wrapped in percent signs to the stock user agent string.
        ua += " %" + AppConfigCache.getInstance().getAppName() + "%";
        webSettings.setUserAgentString(ua);
        web(webSettings);
        // The bridge is created after webView is assigned, since JsBridgeHelper receives the view;
        // the null check makes repeat calls keep the first helper.
        initJsBridge();
        setupWebView();
        final Intent data = getIntent();
        webUrl = data.getStringExtra("web_url");
        titleName = data.getStringExtra("title_name");
        binding.titleView.setLeftImage(R.drawable.ac_back);

        if (!TextUtils.isEmpty(titleName)) {
            binding.titleView.setTitle(titleName);
        }

        // With no URL extra the page stays blank; only the title and back icon are set.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    private void web(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, insecure content inside a secure page is never loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public final void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the bar title only when non-empty and under 15 characters:
                // a 5-character title is shown, while a 20-character one leaves the intent's title
                // in place.
                if (!TextUtils.isEmpty(title) && title.length() < 15) {
                    binding.titleView.setTitle(title);
                }
            }
        });
        webView.setIWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public final void initJsBridge() {
        if (jsBridge == null) {
            jsBridge = new JsBridgeHelper(this, webView);
            jsBridge.setListener(bridgeCallback);
        }
    }

    // 处理 H5 桥接回调事件
    public void handleBridgeEvent(int orderId, String amount) {
        String uid = UserSession.getInstance().getUid2();
        // Without a uid from UserSession the event is logged and dropped, so no payment starts.
        if (TextUtils.isEmpty(uid)) {
            Logger.e("uid is empty");
            return;
        }

        // Code 711 starts a WeChat payment and 872 an Alipay payment; any other code is ignored.
        switch (orderId) {
            case 711:
                viewModel.payWeChat(uid, amount);
                break;
            case 872:
                viewModel.payAliPay(uid, amount);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            webView.clearHistory();
            webView.clearFormData();
        }
        // The bridge handler is released before the WebView is destroyed, and super.onDestroy runs
        // last.
        if (null != jsBridge) {
            jsBridge.releaseHandler();
            jsBridge = null;
        }
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
