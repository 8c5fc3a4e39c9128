/*
 * Abstract binding for the hot-city header that holds the bindable model.
 * HeaderCityListBindingImpl implements setModel, which stores the model in mModel and schedules a
 * rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.samecity.viewmodel.HotCitiesViewModel;

public abstract class HeaderCityListBinding extends ViewDataBinding {
  public HeaderCityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @Bindable
  public HotCitiesViewModel mModel;

  public abstract void setModel(@Nullable HotCitiesViewModel model);
}
