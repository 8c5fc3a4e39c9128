/*
 * Declares the typed handle for the image-browsing layout; a subclass passes in the views it
 * found, and the MultiTouchViewPager is kept as the final field viewPager.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.MultiTouchViewPager;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class BrowseImagesBinding extends ViewDataBinding {
  @NonNull
  public final MultiTouchViewPager viewPager;

  public BrowseImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, MultiTouchViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
