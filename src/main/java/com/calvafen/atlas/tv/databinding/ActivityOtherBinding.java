/*
 * Declares a binding base with no view fields: it passes the root and local-field count to
 * ViewDataBinding and keeps nothing from its container argument.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOtherBinding extends ViewDataBinding {
    public ActivityOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
