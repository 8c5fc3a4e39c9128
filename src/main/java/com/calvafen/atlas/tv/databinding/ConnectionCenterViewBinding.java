/*
 * Declares the binding type for a centre view layout. It exposes left and right ImageViews and the
 * bindable ConnectionCenterView variable that the implementation reads when binding.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.view.ConnectionCenterView;

public abstract class ConnectionCenterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;
  // variables
  @Bindable
  public ConnectionCenterView mCenterView;

  /**
   * Receives three ImageViews but keeps only the left and right ones in fields.
   */
  public ConnectionCenterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centerImage, ImageView leftImage, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  public abstract void setCenterView(@Nullable ConnectionCenterView centerView);
}
