/*
 * Abstract base for a connection screen's binding. It holds the header image and title text views,
 * and three bindable variables: user info, a connection object and a ConnectionViewModel. The
 * subclass implements the setters and turns these variables into image loads, text and a click
 * source.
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
import com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel;
import com.calvafen.atlas.tv.po.POConn;

public abstract class ActivityConnectionFollowedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView titleText;

    /**
     * Bindable fields read by the subclass's binding pass; each setter stores its value here
     * before flagging a rebind.
     */
    @Bindable
    public UserInfoBeen mUserInfo;
    @Bindable
    public POConn mConn;
    @Bindable
    public ConnectionViewModel mViewModel;

    public ActivityConnectionFollowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView headerImage, BaseImageView avatarImage, TextView titleText) {
        // The local field count tells ViewDataBinding how many observable fields this binding
        // tracks; the subclass passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
    }

    public abstract void setUserInfo(@Nullable UserInfoBeen userInfo);

    public abstract void setConn(@Nullable POConn conn);

}
