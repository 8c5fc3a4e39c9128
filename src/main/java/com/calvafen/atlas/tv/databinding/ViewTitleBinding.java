/*
 * Abstract binding that stores the five title-bar views handed in by a subclass, which has already
 * located them. No view is looked up or changed here.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.TitleView;

/**
 * The title bar: a back image on the left, the title, and a right image or text button.
 */
public abstract class ViewTitleBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so each field points at the same view for the
     * binding's whole life.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    public ViewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout titleLayout
        , ImageView leftImage
        , ImageView rightImage
        , TextView rightText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    /**
     * The base class keeps no field for this value, so storing and applying it is wholly the
     * subclass's job.
     */
    public abstract void setTitleView(@Nullable TitleView titleView);
}
