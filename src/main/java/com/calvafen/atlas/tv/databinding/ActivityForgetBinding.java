/*
 * Declares typed references to the views of a password recovery form: an account input, a
 * verification code input, a send-code text, a submit button and a title. Subclasses pass in the
 * views they have located and decide how view model changes reach them.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.login.viewmodel.ForgetPasswordViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LoginEditView inputAccount;

  @NonNull
  public final LoginEditView inputVerifyCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView textSendCode;

  /**
   * Assigned through setViewModel in the subclass, so the change is flagged for rebinding.
   */
  @Bindable
  public ForgetPasswordViewModel mViewModel;

  public ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LoginEditView inputAccount, LoginEditView inputVerifyCode,
      TitleView titleView, TextView textSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputAccount = inputAccount;
    this.inputVerifyCode = inputVerifyCode;
    this.titleView = titleView;
    this.textSendCode = textSendCode;
  }
}
