/*
 * Declares the binding base for a screen made of a title view and an IBridgeWebView; the subclass
 * fills both fields from its bindings array by index.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.web.IBridgeWebView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityOnewebviewBinding extends ViewDataBinding {
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final IBridgeWebView webView;

    public ActivityOnewebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView titleView
        , IBridgeWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
}
