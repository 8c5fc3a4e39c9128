/*
 * Abstract binding for the video-info layout that holds the views a caller or subclass needs, plus
 * the @Bindable VideoInfoViewModel that FragmentVideoinfoBindingImpl reads when it binds. The
 * subclass passes each view into the constructor, which stores them in final fields.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.home.viewModel.VideoInfoViewModel;
import com.calvafen.atlas.tv.widget.LikeLayout;
import com.calvafen.atlas.tv.widget.like.LikeButton;

public abstract class FragmentVideoinfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout actionLayout;
    /**
     * In FragmentVideoinfoBindingImpl, coverImage is hidden while followedState is true, and it
     * also carries the click command.
     */
    @NonNull
    public final BaseImageView coverImage;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final LikeLayout likeLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final Button followButton;
    /**
     * replyView, praiseView and playCountView receive formatted counts. The first two come from
     * the feed entity and the last from countText.
     */
    @NonNull
    public final TextView replyView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView praiseView;
    @NonNull
    public final TextView playCountView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final TextView extraView;
    /**
     * videoCover takes the feed's cover image and a scale type chosen from the feed's width and
     * height.
     */
    @NonNull
    public final BaseImageView videoCover;
    @NonNull
    public final LikeButton likeButton;
    /**
     * Written by the subclass setter, which also marks the binding dirty. Assigning this field
     * directly schedules no rebind.
     */
    @Bindable
    public VideoInfoViewModel videoInfoViewModel;

    public FragmentVideoinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , RelativeLayout contentLayout, ImageView iconView
                                       , RelativeLayout actionLayout, BaseImageView coverImage
                                       , ImageView favoriteIcon, LikeLayout likeLayout
                                       , LinearLayout bottomLayout, LinearLayout shareLayout
                                       , RelativeLayout moreLayout, Button followButton
                                       , TextView replyView, TextView nameView
                                       , TextView praiseView, TextView playCountView
                                       , TextView descView, TextView timeView
                                       , BaseImageView avatarView, TextView extraView
                                       , BaseImageView videoCover, BaseImageView coverLayout
                                       , LinearLayout infoLayout, LikeButton likeButton
                                       , BaseImageView userIcon) {
        // Arguments are positional, so their order must match the casts in
        // FragmentVideoinfoBindingImpl's constructor. A mismatch puts views into the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.coverImage = coverImage;
        this.favoriteIcon = favoriteIcon;
        this.likeLayout = likeLayout;
        this.bottomLayout = bottomLayout;
        this.shareLayout = shareLayout;
        this.moreLayout = moreLayout;
        this.followButton = followButton;
        this.replyView = replyView;
        this.nameView = nameView;
        this.praiseView = praiseView;
        this.playCountView = playCountView;
        this.descView = descView;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.extraView = extraView;
        this.videoCover = videoCover;
        this.likeButton = likeButton;
    }
}
