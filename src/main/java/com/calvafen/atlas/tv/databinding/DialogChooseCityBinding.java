/*
 * Declares the binding type for a city picker dialog: a LoopView wheel plus cancel and confirm
 * TextViews. Callers fill and wire these views themselves.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.weigan.loopview.LoopView;

public abstract class DialogChooseCityBinding extends ViewDataBinding {
  @NonNull
  public final LoopView cityLoopView;
  @NonNull
  public final TextView cancelText;
  @NonNull
  public final TextView confirmText;

  /**
   * The wheel comes first in the arguments, although its slot number (3) is the highest.
   */
  public DialogChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopView cityLoopView, TextView cancelText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLoopView = cityLoopView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }
}
