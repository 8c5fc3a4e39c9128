/*
 * Abstract binding for the diamond exchange layout that only holds the title, subtitle,
 * description and recycler views as public final fields. A subclass finds these views and supplies
 * them through the constructor.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.BaseRecycleView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityDiamondBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final BaseRecycleView recyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TitleView titleView;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    public ActivityDiamondBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , TextView descriptionView
        , BaseRecycleView recyclerView
        , TextView subtitleView
        , TitleView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
