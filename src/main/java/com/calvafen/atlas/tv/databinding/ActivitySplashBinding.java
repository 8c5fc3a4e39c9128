/*
 * Declares the splash layout's views, bannerImage and skipText, and its bindable mViewModel. The
 * constructor stores its logoView argument as bannerImage.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.splash.viewmodel.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final BaseImageView bannerImage;

    @NonNull
    public final TextView skipText;

    /**
     * Left null by the constructor and assigned from outside this class.
     */
    @Bindable
    public SplashViewModel mViewModel;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseImageView logoView
        , TextView skipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = logoView;
        this.skipText = skipText;
    }
}
