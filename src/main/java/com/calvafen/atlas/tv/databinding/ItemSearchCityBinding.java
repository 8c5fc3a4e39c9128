package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.samecity.viewmodel.AreaItemViewModel;

/**
 * One row of the city search results; the root TextView is the whole row.
 */
public abstract class ItemSearchCityBinding extends ViewDataBinding {

    @Bindable
    protected AreaItemViewModel searchCity;

    public ItemSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCityInfo(@Nullable AreaItemViewModel cityInfo);
}
