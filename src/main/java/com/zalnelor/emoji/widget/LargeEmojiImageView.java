/*
 * Shows one emoji code in an image view: setImageMessage looks the code up in the emoji data and
 * uses its drawable resource if there is one, otherwise a TextDrawable that paints the code string
 * itself. TextDrawable reports a fixed square intrinsic size but scales its text to whatever
 * bounds it is given.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.emoji.EmojiData;

import com.zalnelor.emoji.Emoji;

/**
 * Shows a large-emoji message: the emoji's drawable, or its code drawn as big text when it has
 * none.
 */
public class LargeEmojiImageView extends AppCompatImageView {

    public LargeEmojiImageView(Context context) {
        super(context);
    }

    public LargeEmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeEmojiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null code clears the view.
     */
    public void setImageMessage(String code) {
        if (code == null) {
            setImageDrawable(null);
            return;
        }
        Emoji emoji = EmojiData.getInstance().findByCode(code);
        if (emoji != null && emoji.getResId() != 0) {
            setImageResource(emoji.getResId());
        } else {
            // The drawn-text fallback asks for an 80dp square.
            setImageDrawable(new TextDrawable(code, EmojiData.dipToPx(getContext(), 80)));
        }
    }

    /** Draws one short text centred in a square of the given size. */
    public static class TextDrawable extends Drawable {

        private final String text;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TextDrawable(String text, int size) {
            this.text = text;
            this.size = size;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Text size is 80% of the shorter side: bounds of 200 by 160 give 128.
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.8f);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative and descent positive, so with ascent -100 and descent 20 the
            // baseline sits 40 below the centre and the glyphs are centred vertically.
            float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, bounds.exactCenterX(), baseline, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only glyph pixels are painted, so the rest of the bounds stays see-through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
