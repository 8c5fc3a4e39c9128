/*
 * Declares the bindable mItem slot for a top-up list item; a subclass implements setItem to store
 * it and refresh the item's views.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel;

public abstract class TopUpItemBinding extends ViewDataBinding {
  @Bindable
  public TopUpCenterViewModel.RechargeItemViewModel mItem;

  public TopUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TopUpCenterViewModel.RechargeItemViewModel item);
}
