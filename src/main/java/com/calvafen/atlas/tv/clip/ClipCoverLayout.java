/*
 * Reuses ClipViewLayout's drag, zoom and clip logic and only switches the frame to a circle, so
 * the darkened mask and white border are round while clip still returns the frame's bounding
 * square.
 */
package com.calvafen.atlas.tv.clip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形取景框的裁剪控件（头像）；裁剪结果与 {@link ClipViewLayout} 一样是取景框外接的方形图片
 */
public class ClipCoverLayout extends ClipViewLayout {

    public ClipCoverLayout(Context context) {
        super(context);
    }

    public ClipCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipCoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isCircleFrame() {
        return true;
    }
}
