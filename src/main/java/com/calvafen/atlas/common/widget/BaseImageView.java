package com.calvafen.atlas.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.calvafen.atlas.common.R;

/**
 * An image view that loads its picture from a url through Glide: a plain image, or an avatar
 * cropped to a circle.
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the image at {@code url} (a remote url or a local path); a failed load shows the
     * error colour.
     */
    public void setImage(String url) {
        Glide.with(getContext())
                .load(url)
                .error(R.color.img_load_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this);
    }

    /**
     * Loads the avatar at {@code url} cropped to a circle; a failed load shows the default avatar.
     */
    public void setAvatar(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.load_avatar_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(this);
    }
}
