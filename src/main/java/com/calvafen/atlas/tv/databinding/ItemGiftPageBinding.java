/*
 * Base binding for one gift page; it only keeps the page's GridView, set once by the constructor.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftPageBinding extends ViewDataBinding {

    @NonNull
    public final GridView gridView;

    public ItemGiftPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
}
