/*
 * A single-line, centred, 14sp text label with a shaped background drawable and padding taken from
 * dimension resources; lines that are too long end in an ellipsis.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnelor.emoji.R;

/**
 * 标签文本
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this after super has applied any XML attributes. The size, gravity,
     * background and padding set here therefore override the same attributes given in a layout.
     */
    public final void init(Context context) {
        setSingleLine();
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setEllipsize(TextUtils.TruncateAt.END);
        setBackgroundResource(R.drawable.tag_text_bg_shape);
        setPadding(getResources().getDimensionPixelSize(R.dimen.tag_text_padding_horizontal)
                , getResources().getDimensionPixelSize(R.dimen.tag_text_padding_vertical)
                , getResources().getDimensionPixelSize(R.dimen.tag_text_padding_horizontal)
                , getResources().getDimensionPixelSize(R.dimen.tag_text_padding_vertical));
    }
}
