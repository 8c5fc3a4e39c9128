/*
 * Declares the chat-message row's two bindable variables, the message to show and the animation
 * listener for it. Both setters are abstract, so the concrete binding decides how a new value
 * reaches the row's view.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.connection.widget.CallChatMessageView.AnimationListener;
import com.zalnelor.im.been.CallChatMessageBeen;

/**
 * One message of the in-call chat list, shown by a CallChatMessageView.
 */
public abstract class ItemLivingMessageListviewBinding extends ViewDataBinding {

    /**
     * Null until a listener is set; the concrete binding reads this field when it binds.
     */
    @Bindable
    protected AnimationListener mListener;
    @Bindable
    protected CallChatMessageBeen mMessage;

    public ItemLivingMessageListviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(@Nullable AnimationListener listener);

    public abstract void setMessage(@Nullable CallChatMessageBeen message);
}
