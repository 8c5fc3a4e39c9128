/*
 * Declares the view fields of the recording-screen layout, among them a GLSurfaceView and a
 * RecordingProgressView, and has no bindable variable. ActivityRecordBindingImpl builds it and
 * passes each view by position from its bindings array. The constructor only stores views and
 * forwards the local field count to ViewDataBinding.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.widget.RecordingProgressView;

public abstract class ActivityRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout bottomPanel;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.LinearLayout controlsLayout;

    @NonNull
    public final android.widget.ImageView thumbnailView;

    @NonNull
    public final BaseImageView cameraSwitch;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.LinearLayout leftPanel;

    @NonNull
    public final android.widget.LinearLayout rightPanel;

    @NonNull
    public final BaseImageView beautyButton;

    @NonNull
    public final RecordingProgressView progressView;

    @NonNull
    public final android.opengl.GLSurfaceView surfaceView;

    @NonNull
    public final TextView timerText;

    /**
     * The parameter order differs from the field order and is positional.
     * ActivityRecordBindingImpl passes bindings entries in exactly this order, so inserting,
     * removing or swapping a parameter must be mirrored there. Otherwise views land in the wrong
     * fields or fail the cast.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomPanel
        , TextView timerText
        , BaseImageView firstImageView
        , android.widget.LinearLayout container
        , android.widget.LinearLayout controlsLayout
        , android.widget.ImageView thumbnailView
        , BaseImageView cameraSwitch
        , android.widget.LinearLayout footerLayout
        , BaseImageView secondImageView
        , android.widget.LinearLayout leftPanel
        , BaseImageView beautyButton
        , RecordingProgressView progressView
        , android.opengl.GLSurfaceView surfaceView
        , android.widget.LinearLayout rightPanel
        , android.widget.FrameLayout includedLayout1
    ) {
        // The base constructor must run first, because it keeps the component, the root and the
        // count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPanel = bottomPanel;
        this.container = container;
        this.controlsLayout = controlsLayout;
        this.thumbnailView = thumbnailView;
        this.cameraSwitch = cameraSwitch;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.beautyButton = beautyButton;
        this.progressView = progressView;
        this.surfaceView = surfaceView;
        this.timerText = timerText;
    }

}
