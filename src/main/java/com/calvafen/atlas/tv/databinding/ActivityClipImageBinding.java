/*
 * Abstract base for an image-clip screen's binding. It exposes the cover layout, clip view and
 * title view as final fields, which the subclass fills.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.clip.ClipCoverLayout;
import com.calvafen.atlas.tv.clip.ClipViewLayout;

public abstract class ActivityClipImageBinding extends ViewDataBinding {

    @NonNull
    public final ClipCoverLayout coverLayout;

    @NonNull
    public final ClipViewLayout clipView;

    @NonNull
    public final com.calvafen.atlas.tv.widget.TitleView titleView;

    public ActivityClipImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClipCoverLayout coverLayout, ClipViewLayout clipView,
        com.calvafen.atlas.tv.widget.TitleView titleView) {
        // The local field count tells ViewDataBinding how many observable fields this binding can
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverLayout = coverLayout;
        this.clipView = clipView;
        this.titleView = titleView;
    }


}
