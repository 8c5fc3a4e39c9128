package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The "no city found" note included by the city picker; it shows while noResult is true.
 */
public abstract class ViewSearchCityNullBinding extends ViewDataBinding {

    @Bindable
    protected boolean mNoResult;

    public ViewSearchCityNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNoResult(boolean noResult);
}
