/*
 * Holds the gift sheet's nine views as final fields. The constructor passes the binding component,
 * root and local field count to ViewDataBinding and stores each view it was given. No bindable
 * variable is declared, so what the sheet shows is set through these fields directly.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The gift sheet: the tab strip (firstLayout), the gift pages, the send button, the count
 * picker (secondLayout with its arrow) and the coin, diamond and count texts.
 */
public abstract class DialogGiftBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView actionButton;
    /**
     * Typed as plain View, so only View methods such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull
    public final View secondLayout;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    public DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstLayout
        , ViewPager viewPager
        , TextView actionButton
        , View secondLayout
        , ImageView firstImageView
        , ImageView secondImageView
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        ) {
        // Java requires the base constructor to run first; the nine assignments that follow only
        // copy the parameters into their same-named fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.viewPager = viewPager;
        this.actionButton = actionButton;
        this.secondLayout = secondLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
