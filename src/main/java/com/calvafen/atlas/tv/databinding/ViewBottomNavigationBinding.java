/*
 * Declares the views of a screen with a content frame and four tab buttons, plus the bindable
 * mNavigateView whose setter a subclass implements. The constructor stores each view once, and its
 * last view argument, named tipText, becomes the titleText field.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.view.NavigateBottomView;

public abstract class ViewBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final Button firstTabButton;
  @NonNull
  public final Button secondTabButton;
  @NonNull
  public final Button thirdTabButton;
  @NonNull
  public final Button fourthTabButton;
  @NonNull
  public final TextView titleText;
  /**
   * Public and bindable so that a subclass's setNavigateView can store it and binding expressions
   * can read it.
   */
  @Bindable
  public NavigateBottomView mNavigateView;

  public ViewBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout contentLayout, Button firstTabButton, Button secondTabButton,
      Button thirdTabButton, Button fourthTabButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstTabButton = firstTabButton;
    this.secondTabButton = secondTabButton;
    this.thirdTabButton = thirdTabButton;
    this.fourthTabButton = fourthTabButton;
    this.titleText = tipText;
  }

  public abstract void setNavigateView(@Nullable NavigateBottomView NavigateView);
}
