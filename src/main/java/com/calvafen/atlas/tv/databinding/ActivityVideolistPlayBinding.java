/*
 * Declares references to a background image, two video player views, a relative layout that
 * contains them and a ViewPager2 pager, on top of ViewDataBinding. It declares no bindable
 * variable, so a subclass only has to supply the views through the constructor.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;

public abstract class ActivityVideolistPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final IjkVideoView firstPlayer;

  @NonNull
  public final IjkVideoView secondPlayer;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final ViewPager2 videoPager;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then keeps the
   * five views for direct access by callers.
   */
  public ActivityVideolistPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, IjkVideoView firstPlayer, IjkVideoView secondPlayer,
      RelativeLayout playerContainer, ViewPager2 videoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.firstPlayer = firstPlayer;
    this.secondPlayer = secondPlayer;
    this.playerContainer = playerContainer;
    this.videoPager = videoPager;
  }
}
