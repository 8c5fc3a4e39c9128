/*
 * Abstract binding base for an accept/refuse call layout. It declares five view fields and an
 * AcceptViewModel variable. A subclass supplies the views through the constructor and implements
 * setViewModel to store the model and trigger rebinding.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel;

public abstract class ViewTopAcceptBinding extends ViewDataBinding {

   // variables
    @Bindable
    public AcceptViewModel mViewModel;

    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final FrameLayout acceptLayout;
    @NonNull
    public final FrameLayout refuseLayout;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView nameView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
     * the subclass passes 1.
     */
    public ViewTopAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseImageView avatarView
        , FrameLayout acceptLayout
        , FrameLayout refuseLayout
        , TextView statusView
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.avatarView = avatarView;
            this.acceptLayout = acceptLayout;
            this.refuseLayout = refuseLayout;
            this.statusView = statusView;
            this.nameView = nameView;
    }
    public abstract void setViewModel(@Nullable AcceptViewModel ViewModel);
}
