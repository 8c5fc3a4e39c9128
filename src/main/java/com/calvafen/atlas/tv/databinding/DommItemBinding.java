/*
 * Holds a row's three views as final fields: an inner LinearLayout, a title text and an icon. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the three views. No bindable variable exists, so the row is filled through the fields.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One diamond package row of the list adapter.
 */
public abstract class DommItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;

    public DommItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        , TextView titleText
        , ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.iconView = iconView;
    }
}
