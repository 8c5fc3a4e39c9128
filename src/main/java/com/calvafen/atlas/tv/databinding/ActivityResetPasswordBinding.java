/*
 * Declares the reset-password layout's views and its bindable ResetPasswordViewModel, which
 * ActivityResetPasswordBindingImpl fills and observes.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel;
import com.calvafen.atlas.tv.view.LoginEditView;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    /**
     * Stays null until setViewModel runs. The subclass reads it both when binding and when writing
     * typed text back, and it treats null as nothing to bind.
     */
    @Bindable
    public ResetPasswordViewModel viewModel;

    @NonNull
    public final LoginEditView inputView;

    @NonNull
    public final TitleView titleView;

    public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , LoginEditView inputView
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.inputView = inputView;
        this.titleView = titleView;
    }
}
