/*
 * Holds the avatar, icon and label views of a user-tag item as final fields set once by the
 * constructor; it declares no bindable variables, so callers fill these views directly.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;

public abstract class UserTagItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseImageView avatarView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelText;

  public UserTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseImageView avatarView, ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
