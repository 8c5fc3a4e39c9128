/*
 * Declares the views of a feed item (an image, a container and a summary text) as public fields,
 * plus the setFeedEntity method the subclass provides.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlavex.tv.data.FeedEntity;
import com.calvafen.atlas.common.widget.BaseImageView;

public abstract class ItemTempinfoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout playerContainer;

    @NonNull
    public final BaseImageView pphoto;

    @NonNull
    public final TextView tvSummary;

    /**
     * Of the five views the constructor receives, only pphoto, playerContainer and tvSummary are
     * stored in fields.
     */
    public ItemTempinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseImageView pphoto, RelativeLayout playerContainer, ImageView playerThumb, TextView tvSummary, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pphoto = pphoto;
        this.playerContainer = playerContainer;
        this.tvSummary = tvSummary;
    }

    /**
     * Implemented by the subclass and reached through setVariable with id 23.
     */
    public abstract void setFeedEntity(@Nullable FeedEntity entity);
}
