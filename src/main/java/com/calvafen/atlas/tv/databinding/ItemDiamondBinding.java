/*
 * Abstract binding for a diamond item that keeps its title and value text views in final fields.
 * Both are set once, from the constructor's tvTitle and tvValue arguments, and never reassigned.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiamondBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    public ItemDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDiamond
        , TextView tvTitle
        , TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = tvTitle;
        this.valueText = tvValue;
    }
}
