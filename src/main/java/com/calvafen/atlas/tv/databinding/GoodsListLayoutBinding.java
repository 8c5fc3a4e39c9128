/*
 * Abstract binding that holds the expandable list of the goods list layout.
 * GoodsListLayoutBindingImpl supplies the list from slot 1 of its mapped views.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView expandableList;
    public GoodsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExpandableListView expandableList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = expandableList;
    }
}
