/*
 * Declares the binding type for a date picker dialog: a title TextView, a confirm TextView and
 * three LoopView wheels for year, month and day. The fields are set once in the constructor.
 * Callers read them directly to fill the wheels and handle the confirm action.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weigan.loopview.LoopView;

public abstract class DialogChooseDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView confirmText;
  @NonNull
  public final LoopView yearLoopView;
  @NonNull
  public final LoopView monthLoopView;
  @NonNull
  public final LoopView dayLoopView;

  /**
   * Assigns each argument to the field of the same name; the order of the three wheels is year,
   * month, day.
   */
  public DialogChooseDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView confirmText, LoopView yearLoopView, LoopView monthLoopView,
      LoopView dayLoopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.yearLoopView = yearLoopView;
    this.monthLoopView = monthLoopView;
    this.dayLoopView = dayLoopView;
  }
}
