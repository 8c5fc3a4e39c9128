/*
 * Declares the views of a recent-conversation row (avatar, badge, message text, name, time, unread
 * count and the clickable layout) and the three bindable variables the row uses. These are a
 * Context, the RecentContactBeen being shown and the RecentViewModel that receives clicks. The
 * subclass supplies the setters. The constructor receives twelve views and keeps seven of them as
 * fields.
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
import com.calvafen.atlas.tv.im.viewModel.RecentViewModel;

public abstract class RecentItemBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView avatarImage;

    @NonNull
    public final TextView badge;

    @NonNull
    public final EmotionTextView contentText;

    /**
     * Passed to the contact when the subclass asks it for its display text.
     */
    @Bindable
    public Context mContext;

    @Bindable
    public RecentContactBeen mContact;

    /**
     * Read when the row is clicked, not during binding.
     */
    @Bindable
    public RecentViewModel mViewModel;

    @NonNull
    public final RelativeLayout rlLayout;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView userNickName;

    @NonNull
    public final TextView userNumber;

    public RecentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, RelativeLayout rlLayout, LinearLayout llUnread, TextView badge, BaseImageView avatarImage, ImageView ivTipe, EmotionTextView contentText, TextView abortInfo, TextView userNickName, TextView txtTime, TextView userNumber, TextView txtExmoj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLayout = rlLayout;
        this.badge = badge;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.userNickName = userNickName;
        this.txtTime = txtTime;
        this.userNumber = userNumber;
    }

    public abstract void setContext(@Nullable Context Context);

    public abstract void setContact(@Nullable RecentContactBeen Contact);

    public abstract void setViewModel(@Nullable RecentViewModel ViewModel);
}
