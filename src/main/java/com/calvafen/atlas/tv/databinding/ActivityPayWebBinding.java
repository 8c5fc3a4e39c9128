/*
 * Abstract binding base for a page with a title bar and a bridge web view. It only holds the two
 * view references that its generated subclass casts from the inflated layout and passes in.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.web.IBridgeWebView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityPayWebBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final IBridgeWebView webView;

  public ActivityPayWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, IBridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.webView = webView;
  }
}
