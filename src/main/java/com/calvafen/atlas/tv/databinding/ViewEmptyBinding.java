package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The empty placeholder; emptyLayout is the layout root, attached to the EmptyView.
 */
public abstract class ViewEmptyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout emptyLayout;

    public ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout emptyLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
    }
}
