/*
 * Declares the message-settings screen's binding base, holding three views that the subclass finds
 * by id. From the subclass's index mapping, headerLayout is the view with id message_set_live_lay,
 * backImage is message_set_switch and titleView is message_set_title.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.TitleView;

public abstract class ActivityMessageSetBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TitleView titleView;

    public ActivityMessageSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerLayout
        , ImageView backImage
        , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.titleView = titleView;
    }
}
