/*
 * Declares the three views of a share-grid item (an image, its container and a label) and the
 * GridItemModel the item shows; the generated subclass supplies setShareData.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.share.grid.GridItemModel;

import com.calvafen.atlas.common.widget.BaseImageView;

public abstract class ItemShareBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Written by setShareData in the subclass and read when the bindings run.
     */
    @Bindable
    public GridItemModel mShareData;

    @NonNull
    public final TextView textView;

    /**
     * The container, image and label are kept as public fields so callers can reach them directly.
     */
    public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    public abstract void setShareData(@Nullable GridItemModel shareData);
}
