/*
 * Holds the single text view and the bindable message of a one-line tip row; the subclass
 * implements setMessage and writes the message content into tipsText.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatSystemTipsBinding extends ViewDataBinding {
  /**
   * Field Bindings
   **/

  @NonNull
  public final android.widget.TextView tipsText;

  @Bindable
  public com.zalnelor.im.been.PrivateMessageBeen mMessage;

  public abstract void setMessage(@Nullable com.zalnelor.im.been.PrivateMessageBeen Value);

  public ChatSystemTipsBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull android.widget.TextView tipsText) {
    super(bindingComponent, root, localFieldCount);
    this.tipsText = tipsText;
  }

}
