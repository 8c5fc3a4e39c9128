/*
 * Base binding for the news fragment layout; it declares no views or variables and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewsBinding extends ViewDataBinding {

    public FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
