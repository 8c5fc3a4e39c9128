/*
 * Declares the avatar and start-video views of a reminder list row and the UserInfoBeen the row
 * shows; the subclass supplies setUserInfo.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.widget.BaseImageView;

public abstract class ItemStartedRemindListBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView imgAvatar;

    @NonNull
    public final ImageView ivStartVideo;

    /**
     * Written by setUserInfo; the subclass shows the user's nickname from it.
     */
    @Bindable
    public UserInfoBeen mUserInfo;

    public ItemStartedRemindListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, BaseImageView imgAvatar, ImageView lvStartVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.ivStartVideo = lvStartVideo;
    }

    /**
     * Implementations store the user and schedule a rebind.
     */
    public abstract void setUserInfo(@Nullable UserInfoBeen UserInfo);
}
