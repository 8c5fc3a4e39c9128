/*
 * Abstract binding for the network-error layout that holds one bindable NetworkErrorView; the
 * concrete class implements its setter to wire the retry click.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.NetworkErrorView;

public abstract class ViewNetworkErrorBinding extends ViewDataBinding {

    /**
     * Null until setNetworkErrorView runs.
     */
    @Bindable
    protected NetworkErrorView mNetworkErrorView;

    public ViewNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setNetworkErrorView(@Nullable NetworkErrorView networkErrorView);
}
