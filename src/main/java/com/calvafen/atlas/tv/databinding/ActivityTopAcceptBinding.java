/*
 * Base binding for the accept screen's top layout, holding final references to an avatar image,
 * two clickable frames and a name text, plus the bindable AcceptViewModel that a subclass's setter
 * stores. The constructor passes the local field count to ViewDataBinding and keeps the views.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel;

public abstract class ActivityTopAcceptBinding extends ViewDataBinding {
  @NonNull
  public final BaseImageView imageView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView nameText;

  @Bindable
  public AcceptViewModel mViewModel;

  public ActivityTopAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseImageView imageView, FrameLayout topFrame, FrameLayout bottomFrame, TextView extraText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.nameText = nameText;
  }
}
