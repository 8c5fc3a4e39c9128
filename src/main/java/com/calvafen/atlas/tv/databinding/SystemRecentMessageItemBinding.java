/*
 * Holds the view references and bindable inputs for one row of a recent-message list. A concrete
 * subclass receives the row's views through the constructor, gets its data through the three
 * abstract setters for context, recentContact and viewModel, and then uses the public fields to
 * push text, the avatar and visibility into the views. The bindable fields are plain public state
 * that those setters are expected to assign before a rebind reads them.
 */
package com.calvafen.atlas.tv.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelor.emoji.widget.EmotionTextView;
import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.im.viewModel.SystemRecentMessageViewModel;

public abstract class SystemRecentMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final EmotionTextView contentText;
    @Bindable
    public Context context;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @Bindable
    public RecentContactBeen recentContact;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView unreadText;
    @Bindable
    public SystemRecentMessageViewModel viewModel;

    /**
     * The context is passed to the contact's content-display lookup, so the implementation must
     * refresh the content text whenever it changes.
     */
    public abstract void setContext(@Nullable Context context);

    public abstract void setRecentContact(@Nullable RecentContactBeen recentContact);

    /**
     * The view model is the row's click target; while it is null, a click on the row does nothing.
     */
    public abstract void setViewModel(@Nullable SystemRecentMessageViewModel viewModel);

    public SystemRecentMessageItemBinding(Object bindingComponent, View root, int localFieldCount,
                                          LinearLayout alarmLayout, RelativeLayout itemLayout,
                                          LinearLayout messageStatusLayout, TextView statusText, BaseImageView avatarView,
                                          ImageView soundIcon, EmotionTextView contentText, TextView hintText,
                                          TextView nameText, TextView timeText, TextView unreadText, TextView unreadHintText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.statusText = statusText;
        this.avatarView = avatarView;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.unreadText = unreadText;
    }
}
