/*
 * Declares the view references and the two bindable view models of the same-city fragment binding,
 * leaving setMainViewModel abstract for a concrete binding to implement.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSameCityBinding extends ViewDataBinding {

	// variables
    @Bindable
    public com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel sameCityViewModel;
    /**
     * Both mainViewModel and sameCityViewModel start null; only mainViewModel has an abstract
     * setter declared here.
     */
    @Bindable
    public com.calvafen.atlas.tv.app.viewmodel.MainViewModel mainViewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * A concrete binding must pass views in this parameter order; the first parameter is the root
     * ConstraintLayout, which is stored as rootLayout.
     */
    public FragmentSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView imgCitySelect, com.calvafen.atlas.common.widget.BaseImageView adSame
        , androidx.recyclerview.widget.RecyclerView recycleView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations are expected to store the model and request a rebind, in the same way the
     * other bindings' setters do.
     */
    public abstract void setMainViewModel(@Nullable com.calvafen.atlas.tv.app.viewmodel.MainViewModel mainViewModel);
}
