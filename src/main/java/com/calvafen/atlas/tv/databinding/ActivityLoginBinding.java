/*
 * Keeps the login layout's views as final fields, beside the bindable LoginViewModel slot. The
 * constructor takes fifteen resolved views and passes the binding component, root and local field
 * count to ViewDataBinding. It then stores each view in turn. rootView is filled from the root
 * itself instead of a parameter, so it is the same view the base class was given. setViewModel is
 * left to a concrete subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.login.viewmodel.LoginViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;

/**
 * Views of the login screen. formView, logoView and footerView are the three ConstraintLayout
 * groups the screen slides and fades when the keyboard opens; rootView is the layout root.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout footerView;
    @NonNull
    public final ConstraintLayout logoView;
    @NonNull
    public final ConstraintLayout formView;
    @NonNull
    public final LoginEditView accountInput;
    @NonNull
    public final LoginEditView passwordInput;
    @NonNull
    public final ImageView accountLayout;
    @NonNull
    public final ImageView passwordLayout;
    @NonNull
    public final ImageView codeLayout;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView helloText;
    @NonNull
    public final TextView preludeText;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View because it is the inflated root, whatever layout class that root has.
     */
    @NonNull
    public final View rootView;

    /**
     * Protected slot for the subclass; it starts null and is filled through setViewModel.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , CheckBox checkBox
        , ConstraintLayout footerView
        , ConstraintLayout logoView
        , ConstraintLayout formView
        , LoginEditView accountInput
        , LoginEditView passwordInput
        , ImageView accountLayout
        , ImageView passwordLayout
        , ImageView codeLayout
        , TextView agreementText
        , TextView registerText
        , TextView helloText
        , TextView preludeText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.checkBox = checkBox;
        this.footerView = footerView;
        this.logoView = logoView;
        this.formView = formView;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
        this.agreementText = agreementText;
        this.registerText = registerText;
        this.helloText = helloText;
        this.preludeText = preludeText;
        this.titleText = titleText;
        // Assigned from _root, the same reference given to ViewDataBinding, so rootView and
        // getRoot() return one object.
        this.rootView = _root;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
