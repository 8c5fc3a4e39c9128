/*
 * Abstract binding for another user's profile header that holds sixteen views as final fields.
 * Among them are the follow, followed and edit buttons, the avatar, cover and gender images, and
 * labels for nickname, uid, signature, location, followers, friends, verification, age and works.
 * It declares no bindable variables, so nothing in this binding writes to these views.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The header of another user's profile page.
 */
public abstract class ViewOtherPersonalHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView followedButton;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView uidView;
    @NonNull
    public final TextView signatureView;
    @NonNull
    public final ImageView genderView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView followersView;
    @NonNull
    public final TextView friendsView;
    /**
     * This field is typed as a plain View, unlike the TextView and ImageView fields around it, so
     * only View methods are available on it without a cast.
     */
    @NonNull
    public final View verifiedView;
    @NonNull
    public final TextView verifiedTextView;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final TextView worksView;

    public ViewOtherPersonalHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView followButton
        , TextView followedButton
        , TextView editButton
        , ImageView avatarView
        , ImageView coverView
        , TextView nicknameView
        , TextView uidView
        , TextView signatureView
        , ImageView genderView
        , TextView locationView
        , TextView followersView
        , TextView friendsView
        , View verifiedView
        , TextView verifiedTextView
        , TextView ageView
        , TextView worksView
        ) {
        // Views arrive by position in the same order as the fields, so a subclass that swaps two
        // views of the same type still compiles but stores each in the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.followedButton = followedButton;
        this.editButton = editButton;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.nicknameView = nicknameView;
        this.uidView = uidView;
        this.signatureView = signatureView;
        this.genderView = genderView;
        this.locationView = locationView;
        this.followersView = followersView;
        this.friendsView = friendsView;
        this.verifiedView = verifiedView;
        this.verifiedTextView = verifiedTextView;
        this.ageView = ageView;
        this.worksView = worksView;
    }
}
