/*
 * Base binding for a hot-city item. It has no view fields and leaves storing the CityItemViewModel
 * to the subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.samecity.viewmodel.CityItemViewModel;

/**
 * One hot city; the root TextView is the whole row.
 */
public abstract class ItemHotCityBinding extends ViewDataBinding {

    /**
     * The subclass's executeBindings reads this for the row's text and click handler.
     */
    @Bindable
    protected CityItemViewModel mCity;

    public ItemHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCity(@Nullable CityItemViewModel city);
}
