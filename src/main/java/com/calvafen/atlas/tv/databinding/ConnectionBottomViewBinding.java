/*
 * Declares the binding type for a bottom bar layout: it exposes the layout's GridView and one
 * setter for a ConnectionBottomView variable, which the implementing class must supply.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.view.ConnectionBottomView;

public abstract class ConnectionBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridView;

  /**
   * Keeps the GridView that the implementation pulls out of its bindings array; the base class
   * receives the observable-slot count.
   */
  public ConnectionBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  public abstract void setBottomView(@Nullable ConnectionBottomView bottomView);
}
