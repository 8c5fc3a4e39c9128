/*
 * Declares the settings screen's views and its bindable SettingViewModel for
 * ActivitySettingBindingImpl. The constructor stores versionText, cacheText and titleView. The
 * subclass supplies every parameter by position from its bindings array, so both parameter lists
 * must change together.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.SettingViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView cacheText;

    /**
     * Stays null until setViewModel runs. While it is null, the subclass passes a null command to
     * every bound row.
     */
    @Bindable
    public SettingViewModel viewModel;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TitleView titleView;

    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeftArrow
        , ImageView ivRightArrow
        , TextView versionText
        , TextView cacheText
        , ImageView ivVideoRightArrow
        , ImageView ivPrivacyLeftArrow
        , ImageView ivPrivacyRightArrow
        , TitleView titleView
        , ImageView ivPrivacyLeftAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.cacheText = cacheText;
        this.titleView = titleView;
    }
}
