/*
 * Base type for the call chat binding. It keeps the emoji chat layout, the frame and the message
 * list as final fields filled by the subclass constructor, and leaves setting the
 * CallChatViewModel to that subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.connection.viewModel.CallChatViewModel;
import com.calvafen.atlas.tv.connection.widget.CallChatMessageListView;
import com.zalnelor.emoji.widget.CommunicatingChatViewLayout;

/**
 * The chat overlay of a video call: the message list, the touch area that closes the input and
 * the emoji input panel.
 */
public abstract class FragmentCallChatBinding extends ViewDataBinding {

    @NonNull
    public final CommunicatingChatViewLayout chatViewLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CallChatMessageListView messageListView;

    /**
     * The subclass's executeBindings reads this field and passes it to the chat layout as its
     * send-content listener.
     */
    @Bindable
    protected CallChatViewModel mCallChatViewModel;

    /**
     * The three views come in already cast, in the order of slots 1 to 3 of the mapped array.
     */
    public FragmentCallChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommunicatingChatViewLayout chatViewLayout
        , FrameLayout frameLayout
        , CallChatMessageListView messageListView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatViewLayout = chatViewLayout;
        this.frameLayout = frameLayout;
        this.messageListView = messageListView;
    }

    public abstract void setCallChatViewModel(@Nullable CallChatViewModel callChatViewModel);
}
