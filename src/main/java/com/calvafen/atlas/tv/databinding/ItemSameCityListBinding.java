/*
 * Abstract binding for a same-city card that exposes the inner constraintLayout as a field and
 * holds one bindable feed item. The concrete class implements the item's setter to refresh the
 * card.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel.FeedItemViewModel;

/**
 * One video card of the same-city grid. The adapter sizes constraintLayout, whose parent is
 * the row's ConstraintLayout root.
 */
public abstract class ItemSameCityListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Null until setItem runs; the concrete binding then reads the cover, avatar, title, live flag
     * and play command from it.
     */
    @Bindable
    protected FeedItemViewModel mItem;

    public ItemSameCityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
    }

    public abstract void setItem(@Nullable FeedItemViewModel item);
}
