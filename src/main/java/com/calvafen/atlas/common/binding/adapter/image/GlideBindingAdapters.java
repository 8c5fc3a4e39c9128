package com.calvafen.atlas.common.binding.adapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideBindingAdapters {

    /**
     * Loads an image URL into the view with Glide.
     *
     * @param placeholderRes shown while loading and when the URL is empty or fails; 0 for none
     * @param cornerRadiusPx rounds the corners when above 0 (the image is center-cropped first)
     */
    @BindingAdapter(value = {"url", "placeholderRes", "cornerRadius"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, int placeholderRes, float cornerRadiusPx) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        int radius = Math.round(cornerRadiusPx);
        if (radius > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @BindingAdapter(value = {"imageResource"}, requireAll = false)
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
