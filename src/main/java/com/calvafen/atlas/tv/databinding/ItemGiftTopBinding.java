package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One tab of the gift sheet: its title and the underline of the selected tab.
 */
public abstract class ItemGiftTopBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final View dividerView;

    public ItemGiftTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
}
