/*
 * Declares the main screen's binding base type, holding the bottom navigation view and the
 * bindable MainViewModel that ActivityMainBindingImpl reads during binding. The constructor passes
 * the root and local-field count to ViewDataBinding and keeps navigateView.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.app.viewmodel.MainViewModel;
import com.calvafen.atlas.tv.view.NavigateBottomView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final NavigateBottomView navigateView;
    @Bindable
    public MainViewModel mViewModel;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , NavigateBottomView navigateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigateView = navigateView;
    }
}
