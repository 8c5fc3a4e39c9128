/*
 * Abstract binding for a province row that holds the bindable model. ItemCityListBindingImpl
 * implements setModel, which stores the model in mModel and requests a rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.samecity.viewmodel.ProvinceItemViewModel;

public abstract class ItemCityListBinding extends ViewDataBinding {
    public ItemCityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ProvinceItemViewModel model);

    @Bindable
    public ProvinceItemViewModel mModel;
}
