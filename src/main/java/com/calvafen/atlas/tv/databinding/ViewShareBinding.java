/*
 * Abstract binding for a share panel that exposes a RecyclerView and two TextViews, plus a
 * bindable ShareView slot. The constructor only keeps the views. Storing and applying a ShareView
 * is left to a subclass's setShareView.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.share.view.ShareView;

public abstract class ViewShareBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView managerTitle;

    /**
     * Nothing here assigns it; only a subclass does, through setShareView.
     */
    @Bindable
    protected ShareView mShareView;

    public ViewShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
        , TextView managerTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.managerTitle = managerTitle;
    }

    public abstract void setShareView(@Nullable ShareView shareView);
}
