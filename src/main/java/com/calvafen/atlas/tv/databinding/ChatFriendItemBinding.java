/*
 * Declares the typed handle for a private chat message row. The constructor receives twelve views
 * and keeps six of them as final fields: the left and right avatars, the emotion text, the time
 * view, a large-emoji image and the bubble layout. Three @Bindable fields hold the message, the
 * ChatViewModel and the mOwnMessage flag, and each is set through an abstract setter that a
 * subclass implements.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelor.emoji.widget.EmotionTextView;
import com.zalnelor.emoji.widget.LargeEmojiImageView;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.im.viewModel.ChatViewModel;

public abstract class ChatFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseImageView avatarLeftView;

  @NonNull
  public final BaseImageView avatarRightView;

  @NonNull
  public final EmotionTextView contentTextView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LargeEmojiImageView emojiView;

  @NonNull
  public final FrameLayout bubbleLayout;

  /**
   * This field is null until setMessage stores a message.
   */
  @Bindable
  public PrivateMessageBeen mMessage;

  @Bindable
  public ChatViewModel mViewModel;

  /**
   * A Java boolean, so it reads false until setOwnMessage is called.
   */
  @Bindable
  public boolean mOwnMessage;

  public ChatFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseImageView avatarLeftView, BaseImageView avatarRightView,
      EmotionTextView contentTextView, View leftView, TextView timeView,
      BaseImageView avatarRightView2, LinearLayout spaceLayout, ImageView statusView,
      LargeEmojiImageView emojiView, FrameLayout bubbleLayout, TextView dateView,
      TextView textView11) {
    // The base class receives only the binding component, the root and the local field count; the
    // view fields are assigned after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLeftView = avatarLeftView;
    this.avatarRightView = avatarRightView;
    this.contentTextView = contentTextView;
    this.timeView = timeView;
    this.emojiView = emojiView;
    this.bubbleLayout = bubbleLayout;
  }

  public abstract void setMessage(@Nullable PrivateMessageBeen message);

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Stores the value in mOwnMessage and schedules a rebind.
   */
  public abstract void setOwnMessage(boolean isOwnMessage);
}
