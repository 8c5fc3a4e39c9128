/*
 * Declares the security screen's views and its bindable SecurityViewModel, which
 * ActivitySecurityBindingImpl sets and reads. The constructor stores the four views in the order
 * given. The subclass passes them by position from its bindings array, so the two parameter lists
 * must change together.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.SecurityViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivitySecurityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout changePasswordLayout;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final TextView statusText;

    @Bindable
    public SecurityViewModel viewModel;

    @NonNull
    public final TitleView titleView;

    public ActivitySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView passwordText
        , RelativeLayout changePasswordLayout
        , TextView statusText
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordText = passwordText;
        this.changePasswordLayout = changePasswordLayout;
        this.statusText = statusText;
        this.titleView = titleView;
    }
}
