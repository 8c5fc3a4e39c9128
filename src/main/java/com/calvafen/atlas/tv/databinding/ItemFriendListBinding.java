/*
 * Base binding for a friend row. It keeps the avatar and a TextView as final fields and leaves
 * storing the UserInfoBeen to the subclass.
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

/**
 * One row of the friend list: the avatar and the action text beside it.
 */
public abstract class ItemFriendListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nicknameView;

    /**
     * The subclass's executeBindings reads this and shows its nickname in the TextView at slot 3,
     * which is not one of the fields here.
     */
    @Bindable
    protected UserInfoBeen mUserInfo;

    public ItemFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , TextView nicknameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
    }

    public abstract void setUserInfo(@Nullable UserInfoBeen userInfo);
}
