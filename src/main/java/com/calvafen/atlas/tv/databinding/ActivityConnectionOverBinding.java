/*
 * Holds the views of the call-ended layout as final fields, together with the bindable
 * OverViewModel slot. The constructor receives the nine views already resolved. It hands the
 * binding component, root and local field count to ViewDataBinding, then stores each view. A
 * concrete subclass supplies setViewModel.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.OverViewModel;

/**
 * Views of the call-ended screen: the peer's avatar over a blurred background, the call time and
 * the grid of follow-up actions.
 */
public abstract class ActivityConnectionOverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView confirnTextView;
    @NonNull
    public final BaseImageView backgroundImage;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final BaseImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView saveTextView;
    @NonNull
    public final TextView tipTextView;
    @NonNull
    public final TextView timeText;

    /**
     * Protected so the implementing subclass can read it; it starts as null.
     */
    @Bindable
    protected OverViewModel mViewModel;

    public ActivityConnectionOverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeView
        , ImageView confirnTextView
        , BaseImageView backgroundImage
        , GridView gridView
        , BaseImageView avatarImage
        , TextView titleText
        , TextView saveTextView
        , TextView tipTextView
        , TextView timeText
        ) {
        // Java requires the base constructor to run before the body, so the view fields are
        // assigned only after ViewDataBinding holds the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.confirnTextView = confirnTextView;
        this.backgroundImage = backgroundImage;
        this.gridView = gridView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.saveTextView = saveTextView;
        this.tipTextView = tipTextView;
        this.timeText = timeText;
    }

    public abstract void setViewModel(@Nullable OverViewModel viewModel);
}
