/*
 * Declares the typed handle for a friend-request row: the avatar, name and time views, plus two
 * @Bindable fields, mApplyMessage and mViewModel, whose abstract setters the implementing subclass
 * uses to store the value and request a rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;

public abstract class ChatApplyFriendBinding extends ViewDataBinding {
  @NonNull
  public final BaseImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  /**
   * The subclass reads this message during executeBindings; it is null until setApplyMessage is
   * called.
   */
  @Bindable
  public ApplyFriendMessageBeen mApplyMessage;

  /**
   * Supplies the click commands; it is null until setViewModel is called.
   */
  @Bindable
  public ChatApplyViewModel mViewModel;

  public ChatApplyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, BaseImageView avatarView, TextView messageView, TextView nameView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  public abstract void setApplyMessage(@Nullable ApplyFriendMessageBeen applyMessage);

  public abstract void setViewModel(@Nullable ChatApplyViewModel viewModel);
}
