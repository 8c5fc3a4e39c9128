/*
 * Declares the views and bindable variables of the connection screen, leaving the setters for
 * userInfo and conn to a subclass. The constructor takes eight views by position and stores seven
 * of them as public fields. The view model is a bindable field with no abstract setter declared
 * here.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectionActivityBinding extends ViewDataBinding {
  /**
   * Field Bindings
   **/

  @NonNull
  public final com.calvafen.atlas.tv.view.ConnectionBottomView bottomView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final com.calvafen.atlas.common.widget.BaseImageView avatarLeft;

  @NonNull
  public final com.calvafen.atlas.common.widget.BaseImageView avatarRight;

  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView infoText;

  @Bindable
  public com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel viewModel;

  @Bindable
  public com.calvafen.atlas.tv.po.POConn conn;

  @Bindable
  public com.torlavex.tv.data.UserInfoBeen userInfo;

  public abstract void setUserInfo(@Nullable com.torlavex.tv.data.UserInfoBeen Value);

  public abstract void setConn(@Nullable com.calvafen.atlas.tv.po.POConn Value);

  /**
   * Argument order must match the order in which a subclass passes its views, and localFieldCount
   * goes straight to ViewDataBinding.
   */
  public ConnectionActivityBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull com.calvafen.atlas.tv.view.ConnectionBottomView bottomView,
      @NonNull android.widget.ImageView icon,
      @NonNull com.calvafen.atlas.common.widget.BaseImageView avatarLeft,
      @NonNull com.calvafen.atlas.common.widget.BaseImageView avatarRight,
      @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView nameText,
      @NonNull android.widget.TextView infoText, @NonNull android.widget.TextView copyText) {
    super(bindingComponent, root, localFieldCount);
    this.bottomView = bottomView;
    this.icon = icon;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.badge = badge;
    this.nameText = nameText;
    this.infoText = infoText;
  }

}
