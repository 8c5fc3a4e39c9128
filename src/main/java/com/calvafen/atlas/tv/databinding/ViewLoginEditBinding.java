/*
 * Abstract binding that holds the login input field and its message label as final fields, passed
 * in by the concrete binding; it has no bindable variables.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The input of a LoginEditView and the message label that slides in above it.
 */
public abstract class ViewLoginEditBinding extends ViewDataBinding {

    /**
     * This is not the layout root; the concrete binding keeps a separate FrameLayout as its root.
     */
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView messageText;

    public ViewLoginEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.messageText = messageText;
    }
}
