/*
 * Abstract binding for the call-request bar that holds its seven views as final fields, from the
 * avatar and the accept and reject areas to the three text labels. It also holds one bindable
 * AcceptViewModel, whose setter the concrete class supplies.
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

/**
 * The call-request bar shown at the bottom of the screen. timeText shows the caller's name,
 * tvDiamond the price and tvTime the time of the request.
 */
public abstract class ViewBottomAcceptBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final FrameLayout acceptLayout;
    @NonNull
    public final FrameLayout rejectLayout;
    @NonNull
    public final TextView rejectIconView;
    @NonNull
    public final TextView tvDiamond;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView tvTime;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected AcceptViewModel mViewModel;

    public ViewBottomAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseImageView avatarView
        , FrameLayout acceptLayout
        , FrameLayout rejectLayout
        , TextView rejectIconView
        , TextView tvDiamond
        , TextView timeText
        , TextView tvTime
        ) {
        // Views are taken by position in the same order as the fields, so a subclass must pass
        // them in exactly this order; swapping two TextViews would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.acceptLayout = acceptLayout;
        this.rejectLayout = rejectLayout;
        this.rejectIconView = rejectIconView;
        this.tvDiamond = tvDiamond;
        this.timeText = timeText;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable AcceptViewModel viewModel);
}
