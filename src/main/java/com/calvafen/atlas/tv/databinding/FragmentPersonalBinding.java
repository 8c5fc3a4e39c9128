/*
 * Declares the view references and bindable variables of the personal profile fragment binding,
 * leaving setUserInfo abstract for the concrete binding to implement. A subclass passes the views
 * it found in the layout to the constructor by position, and the constructor copies them into
 * final fields so callers can reach them without lookups. mViewModel and mUserInfo start null; the
 * concrete binding's setters write them, mark them dirty and request a rebind, and its
 * executeBindings reads them to set click commands and the nickname text.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPersonalBinding extends ViewDataBinding {

	// variables
    @Bindable
    public com.calvafen.atlas.tv.personal.PersonalViewModel mViewModel;
    /**
     * Read during the concrete binding's executeBindings to fill nickNameTv; when null, a null
     * nickname is passed to the text adapter.
     */
    @Bindable
    public com.torlavex.tv.data.UserInfoBeen mUserInfo;
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.calvafen.atlas.common.widget.BaseImageView avatarImage;
    /**
     * Of the views held here, followLayout, levelText2, rlCommentAll, rlDataMain and nickNameTv
     * are the only ones the concrete binding binds; the others are only held as references.
     */
    @NonNull
    public final android.widget.RelativeLayout followLayout;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView levelText2;
    @NonNull
    public final android.widget.TextView titleDataTv;
    @NonNull
    public final android.widget.LinearLayout rlCommentAll;
    @NonNull
    public final android.widget.TextView tvDataComment;
    @NonNull
    public final android.widget.LinearLayout rlDataMain;
    @NonNull
    public final android.widget.TextView titleDataTv2;
    @NonNull
    public final android.widget.TextView nickNameTv;
    @NonNull
    public final com.calvafen.atlas.tv.widget.BaseRecycleView recycleView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final View dividerLine2;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView labelText2;

    /**
     * Arguments arrive in the positional order the concrete binding uses when casting its bindings
     * array, so reordering a parameter here without changing those casts would assign views to the
     * wrong fields or fail a cast.
     */
    public FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, com.calvafen.atlas.common.widget.BaseImageView avatarImage, android.widget.ImageView backgroundImage
        , android.widget.ImageView btnAddMedia, android.widget.ImageView btnFavorite, android.widget.ImageView btnFeedback
        , android.widget.ImageView btnHistory, android.widget.RelativeLayout followLayout, android.widget.ImageView ivCouponArrow
        , android.widget.ImageView ivInviteArrow, android.widget.ImageView ivMsgArrow, android.widget.TextView levelText
        , android.widget.TextView levelText2, android.widget.ImageView moreIcon, android.widget.TextView titleDataTv
        , android.widget.LinearLayout rlCommentAll, android.widget.TextView tvDataComment, android.widget.LinearLayout rlDataMain
        , android.widget.TextView titleDataTv2, android.widget.TextView nickNameTv, com.calvafen.atlas.tv.widget.BaseRecycleView recycleView
        , androidx.core.widget.NestedScrollView scrollView, View dividerLine, View dividerLine2
        , android.widget.TextView labelText, android.widget.TextView labelText2) {
        // _localFieldCount is the number of observable fields this binding listens to; the
        // concrete binding passes 0, matching its onFieldChange that always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.followLayout = followLayout;
        this.levelText = levelText;
        this.levelText2 = levelText2;
        this.titleDataTv = titleDataTv;
        this.rlCommentAll = rlCommentAll;
        this.tvDataComment = tvDataComment;
        this.rlDataMain = rlDataMain;
        this.titleDataTv2 = titleDataTv2;
        this.nickNameTv = nickNameTv;
        this.recycleView = recycleView;
        this.scrollView = scrollView;
        this.dividerLine = dividerLine;
        this.dividerLine2 = dividerLine2;
        this.labelText = labelText;
        this.labelText2 = labelText2;
    }

    /**
     * Implemented by the concrete binding, which stores the value, sets dirty bit 0x1, reports
     * property id 66 and requests a rebind.
     */
    public abstract void setUserInfo(@Nullable com.torlavex.tv.data.UserInfoBeen userInfoBeen);
}
