/*
 * Declares the views and bindable variables of a chat message row whose values are written by its
 * subclass. The constructor receives the views by position and stores eight of them as public
 * fields. message, viewModel and self change only through the abstract setters, which the subclass
 * implements by storing the value, marking it dirty and requesting a rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMeItemBinding extends ViewDataBinding {
  /**
   * Field Bindings
   **/

  @NonNull
  public final com.calvafen.atlas.common.widget.BaseImageView avatar;

  @NonNull
  public final com.calvafen.atlas.common.widget.BaseImageView image;

  @NonNull
  public final com.zalnelor.emoji.widget.EmotionTextView textContent;

  @NonNull
  public final android.widget.FrameLayout bubble;

  @NonNull
  public final com.calvafen.atlas.common.widget.BaseImageView avatarSide;

  @NonNull
  public final com.zalnelor.emoji.widget.LargeEmojiImageView emojiImage;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ProgressBar sendProgress;

  @Bindable
  public com.zalnelor.im.been.PrivateMessageBeen mMessage;

  @Bindable
  public com.calvafen.atlas.tv.im.viewModel.ChatViewModel mViewModel;

  /**
   * Drives the visibility of timeText in the subclass: VISIBLE when true, GONE when false.
   */
  @Bindable
  public boolean mSelf;

  public abstract void setMessage(@Nullable com.zalnelor.im.been.PrivateMessageBeen Value);

  public abstract void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.ChatViewModel Value);

  public abstract void setSelf(boolean Value);

  /**
   * Parameters are positional, and the subclass passes bindings-array slots in exactly this order,
   * so reordering them swaps views between fields.
   */
  public ChatMeItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull com.calvafen.atlas.common.widget.BaseImageView avatar,
      @NonNull com.calvafen.atlas.common.widget.BaseImageView image,
      @NonNull com.zalnelor.emoji.widget.EmotionTextView textContent,
      @NonNull com.calvafen.atlas.common.widget.BaseImageView handler,
      @NonNull android.widget.LinearLayout rootLayout, @NonNull android.widget.FrameLayout bubble,
      @NonNull com.calvafen.atlas.common.widget.BaseImageView avatarSide,
      @NonNull com.zalnelor.emoji.widget.LargeEmojiImageView emojiImage,
      @NonNull android.widget.TextView timeText, @NonNull android.widget.ProgressBar sendProgress,
      @NonNull android.widget.TextView highlightView) {
    // localFieldCount sizes the library's tracking of observable fields; the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.image = image;
    this.textContent = textContent;
    this.bubble = bubble;
    this.avatarSide = avatarSide;
    this.emojiImage = emojiImage;
    this.timeText = timeText;
    this.sendProgress = sendProgress;
  }

}
