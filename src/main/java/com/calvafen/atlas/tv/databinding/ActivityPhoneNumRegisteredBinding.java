/*
 * Abstract binding base for the phone registration screen, holding nine view references and the
 * bindable view model. Its generated subclass casts each view out of the mapped bindings array and
 * passes them to this constructor in parameter order, so that order must match the subclass's
 * casts.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityPhoneNumRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final LoginEditView phoneEditView;

  @NonNull
  public final LoginEditView passwordEditView;

  @NonNull
  public final LoginEditView codeEditView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView actionText;

  /**
   * The subclass assigns this in setViewModel and reads it both while binding and from its inverse
   * listeners whenever the user edits an input.
   */
  @Bindable
  public PhoneNumRegisteredViewModel viewModel;

  public ActivityPhoneNumRegisteredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, LoginEditView phoneEditView,
      LoginEditView passwordEditView, LoginEditView codeEditView, CheckBox agreementCheckBox,
      TitleView titleView, TextView hintText, TextView tipText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneEditView = phoneEditView;
    this.passwordEditView = passwordEditView;
    this.codeEditView = codeEditView;
    this.agreementCheckBox = agreementCheckBox;
    this.titleView = titleView;
    this.hintText = hintText;
    this.tipText = tipText;
    this.actionText = actionText;
  }
}
