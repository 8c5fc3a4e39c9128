/*
 * Abstract binding for the email registration layout. It exposes the register button, three
 * LoginEditView inputs, the checkbox, the title view and three text views as public final fields,
 * plus a bindable EmailRegisteredViewModel reference. A subclass locates the views, passes them to
 * the constructor in this order, and handles how mViewModel is set and bound.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.login.viewmodel.EmailRegisteredViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityEmailRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button registerButton;
    @NonNull
    public final LoginEditView emailEditView;
    @NonNull
    public final LoginEditView passwordEditView;
    @NonNull
    public final LoginEditView confirmEditView;
    @NonNull
    public final CheckBox agreeCheckBox;
    /**
     * Not final and starts as null. The subclass's setViewModel assigns it, and its inverse
     * listeners read it again on every edit.
     */
    @Bindable
    public EmailRegisteredViewModel mViewModel;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView emailTipView;
    @NonNull
    public final TextView passwordTipView;
    @NonNull
    public final TextView loginLinkView;

    /**
     * The view arguments are stored as given. Their order must match the subclass's call, because
     * several share a type and a swapped pair would still compile.
     */
    public ActivityEmailRegisterBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , Button registerButton
        , LoginEditView emailEditView
        , LoginEditView passwordEditView
        , LoginEditView confirmEditView
        , CheckBox agreeCheckBox
        , TitleView titleView
        , TextView emailTipView
        , TextView passwordTipView
        , TextView loginLinkView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.emailEditView = emailEditView;
        this.passwordEditView = passwordEditView;
        this.confirmEditView = confirmEditView;
        this.agreeCheckBox = agreeCheckBox;
        this.titleView = titleView;
        this.emailTipView = emailTipView;
        this.passwordTipView = passwordTipView;
        this.loginLinkView = loginLinkView;
    }
}
