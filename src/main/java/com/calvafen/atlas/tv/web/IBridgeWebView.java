/*
 * Extends the JsBridge BridgeWebView so that an outside WebViewClient, set with setIWebViewClient,
 * also receives page-finished, SSL-error and URL-loading callbacks next to the bridge's own
 * client. It also classifies each scroll change as top or not top and passes it to an optional
 * listener. Both hooks are plain fields read on each callback, so they can be set or replaced at
 * any time after construction.
 */
package com.calvafen.atlas.tv.web;

import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class IBridgeWebView extends BridgeWebView {
    public WebViewClient webViewClient;
    public OnScrollChangeListener scrollListener;

    public IBridgeWebView(Context context) {
        super(context);
    }

    public IBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BridgeWebViewClient generateBridgeWebViewClient() {
        // The bridge's client is built here, so forwarding happens inside it rather than by
        // replacing it through setWebViewClient.
        return new BridgeWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge's handling runs first, then the outside client's.
                super.onPageFinished(view, url);
                if (webViewClient != null) {
                    webViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The outside client sees the SSL error first, and then the bridge's own handling
                // runs with the same handler.
                if (webViewClient != null) {
                    webViewClient.onReceivedSslError(view, handler, error);
                }
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webViewClient != null) {
                    // The outside client's return value is dropped; only the bridge's result
                    // decides whether loading is overridden.
                    webViewClient.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * 设置 webviewclient 的方法暴露给外部webview使用
     */
    public void setIWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.scrollListener = onScrollChangeListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Content height is scaled into view pixels so it can be compared with scroll position
        // plus view height.
        float contentHeight = getContentHeight() * getScale();
        float top = getScrollY();
        float height = getHeight();
        if (scrollListener == null) {
            return;
        }
        // Bottom is checked first, within 1 px. Example: content 2000, scrollY 1200 and height 800
        // give 0, so bottom. A page exactly as tall as the view reports false even at scrollY 0.
        if (Math.abs(contentHeight - (top + height)) < 1) {
            // bottom
            scrollListener.onScrollPositionChanged(l, t, oldl, oldt, false);
        } else if (getScrollY() == 0) {
            // top
            scrollListener.onScrollPositionChanged(l, t, oldl, oldt, true);
        } else {
            // middle
            scrollListener.onScrollPositionChanged(l, t, oldl, oldt, false);
        }
    }

    /**
     * The flag is true only at scrollY 0 when the bottom test did not match; bottom and middle
     * both pass false.
     */
    public interface OnScrollChangeListener {
        // 最后一个参数为 true 表示已滚动到顶部
        void onScrollPositionChanged(int l, int t, int oldl, int oldt, boolean isAdd);
    }
}
