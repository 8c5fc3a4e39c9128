/*
 * Declares the binding type for a row layout holding a RelativeLayout root and three TextViews.
 * Callers fill these views directly, as no binding expressions are defined.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DepositItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView amountView;
  @NonNull
  public final TextView timeView;

  /**
   * Receives a second RelativeLayout as its last argument and does not keep it; only the root and
   * three text views become fields.
   */
  public DepositItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleView, TextView amountView, TextView timeView,
      RelativeLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.amountView = amountView;
    this.timeView = timeView;
  }
}
