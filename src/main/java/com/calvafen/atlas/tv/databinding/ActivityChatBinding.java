/*
 * Abstract base for a chat screen's binding. It holds the chat input layout, message list,
 * swipe-refresh layout, root container and title view as final fields, for the implementation
 * class to fill.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnelor.emoji.widget.ChatViewLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {

    @NonNull
    public final ChatViewLayout chatView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageList;

    @NonNull
    public final com.calvafen.atlas.common.widget.SuperSwipeRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final com.calvafen.atlas.tv.widget.TitleView titleView;

    public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout chatRefreshLayout, ChatViewLayout chatView,
        androidx.recyclerview.widget.RecyclerView messageList,
        com.calvafen.atlas.common.widget.SuperSwipeRefreshLayout refreshLayout, FrameLayout container,
        com.calvafen.atlas.tv.widget.TitleView titleView, ImageView topMenu) {
        // The local field count passed on tells ViewDataBinding how many observable fields this
        // binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        // Only five of the views passed in are kept as fields, each assigned from the constructor
        // parameter of the matching name.
        this.chatView = chatView;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.titleView = titleView;
    }


}
