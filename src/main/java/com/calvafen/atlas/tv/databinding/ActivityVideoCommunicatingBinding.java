/*
 * Declares view fields for a screen built around a GL surface view, four image views, four frame
 * layouts, a pie progress bar, a text view and a chronometer. It also declares a bindable view
 * model field. The constructor stores the views it is handed and forwards the binding component,
 * root and local field count to ViewDataBinding. A subclass locates the views and provides the
 * binding logic.
 */
package com.calvafen.atlas.tv.databinding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.VideoCommunicatingViewModel;
import com.calvafen.atlas.tv.widget.PieProgressBar;

public abstract class ActivityVideoCommunicatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final BaseImageView imageOne;

  @NonNull
  public final BaseImageView imageTwo;

  @NonNull
  public final BaseImageView imageThree;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final BaseImageView imageFour;

  @NonNull
  public final PieProgressBar progressBar;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * The subclass's setViewModel writes this field directly, so reading it gives the last value
   * set, or null before any is set.
   */
  @Bindable
  public VideoCommunicatingViewModel viewModel;

  /**
   * _localFieldCount sizes the slots for observed values. The subclass passes 6, one slot for each
   * LiveData it registers.
   */
  public ActivityVideoCommunicatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, GLSurfaceView surfaceView, FrameLayout layout,
      FrameLayout clickLayout, BaseImageView imageOne, BaseImageView imageTwo,
      BaseImageView imageThree, FrameLayout frameOne, BaseImageView imageFour,
      PieProgressBar progressBar, FrameLayout frameTwo, FrameLayout frameThree, TextView textView,
      Chronometer chronometer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    this.clickLayout = clickLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.frameOne = frameOne;
    this.imageFour = imageFour;
    this.progressBar = progressBar;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.textView = textView;
    this.chronometer = chronometer;
  }
}
