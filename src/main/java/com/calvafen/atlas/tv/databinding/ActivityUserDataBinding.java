/*
 * Keeps the profile layout's views as final fields, plus two bindable slots: the UserInfoBeen
 * being shown and the UserDataViewModel. The constructor takes eleven resolved views and hands the
 * binding component, root and local field count to ViewDataBinding before storing them. Three more
 * fields are filled from those same parameters, so each such pair refers to one view. Both setters
 * are left to a concrete subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.personal.UserDataViewModel;
import com.calvafen.atlas.tv.widget.TitleView;
import com.torlavex.tv.data.UserInfoBeen;

/**
 * Views of the edit-profile screen. avatarView, birthdayView and locationView are the names the
 * screen uses for avatarImage, birthText and locationText.
 */
public abstract class ActivityUserDataBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView birthText;
    @NonNull
    public final TextView signatureLabel;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView uidText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final TextView authStatusView;
    /**
     * Same object as avatarImage: loading an image through either name changes the one view on
     * screen.
     */
    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final TextView birthdayView;
    @NonNull
    public final TextView locationView;

    /**
     * Starts null and has its own abstract setter, setUserInfo, separate from the model's.
     */
    @Bindable
    protected UserInfoBeen mUserInfo;
    @Bindable
    protected UserDataViewModel mViewModel;

    public ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseImageView avatarImage
        , RelativeLayout headerLayout
        , TitleView titleView
        , TextView birthText
        , TextView signatureLabel
        , TextView genderView
        , TextView locationText
        , TextView uidText
        , TextView nicknameText
        , TextView signatureText
        , TextView authStatusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.birthText = birthText;
        this.signatureLabel = signatureLabel;
        this.genderView = genderView;
        this.locationText = locationText;
        this.uidText = uidText;
        this.nicknameText = nicknameText;
        this.signatureText = signatureText;
        this.authStatusView = authStatusView;
        // The aliases are assigned from the parameters, not looked up again, so each alias always
        // holds the same view as its source field.
        this.avatarView = avatarImage;
        this.birthdayView = birthText;
        this.locationView = locationText;
    }

    public abstract void setUserInfo(@Nullable UserInfoBeen userInfo);

    public abstract void setViewModel(@Nullable UserDataViewModel viewModel);
}
