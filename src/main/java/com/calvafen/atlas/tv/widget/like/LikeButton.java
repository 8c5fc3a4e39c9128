/*
 * Draws a heart path scaled to the view's size. onSizeChanged rebuilds the path from the current
 * size, and onDraw strokes it in white or fills it with LIKED_COLOR, depending on the liked flag.
 * setLiked redraws only when the flag actually flips. playLikeAnimation sets the flag first and
 * then runs a scale bounce on the view itself.
 */
package com.calvafen.atlas.tv.widget.like;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The heart of the video page: white outline when not liked, filled red when liked.
 * playLikeAnimation marks it liked with a bounce.
 */
public class LikeButton extends View {

    private static final int LIKED_COLOR = Color.parseColor("#FF2D55");

    /**
     * A single Paint is reused for every draw, so onDraw resets its style and color each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes the view clickable from construction on, so it takes touches and shows press state
        // without callers setting it.
        setClickable(true);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        if (this.liked != liked) {
            this.liked = liked;
            invalidate();
        }
    }

    public void playLikeAnimation() {
        setLiked(true);
        // Both axes grow from 60% to full size together over 400 ms. The overshoot tension of 3
        // carries the scale past 1 before it settles, which gives the bounce.
        ObjectAnimator x = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator(3f));
        set.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The heart fits 90% of the smaller padded side. For a 100×100 view without padding, size
        // is 90, cx is 50 and top is 5 + 22.5 = 27.5. The lobes then reach x 5 and 95, and the tip
        // lands at 27.5 + 64.8 = 92.3.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) * 0.9f;
        float cx = w / 2f;
        float top = (h - size) / 2f + size * 0.25f;
        heart.reset();
        heart.moveTo(cx, top);
        heart.cubicTo(cx - size * 0.1f, top - size * 0.25f, cx - size * 0.55f, top - size * 0.2f, cx - size * 0.5f, top + size * 0.15f);
        heart.cubicTo(cx - size * 0.45f, top + size * 0.4f, cx - size * 0.1f, top + size * 0.55f, cx, top + size * 0.72f);
        heart.cubicTo(cx + size * 0.1f, top + size * 0.55f, cx + size * 0.45f, top + size * 0.4f, cx + size * 0.5f, top + size * 0.15f);
        heart.cubicTo(cx + size * 0.55f, top - size * 0.2f, cx + size * 0.1f, top - size * 0.25f, cx, top);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (liked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(LIKED_COLOR);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is a sixteenth of the width but at least 2 px: a width of 96 px gives 6,
            // and 24 px gives 1.5, which is raised to 2.
            paint.setStrokeWidth(Math.max(2f, getWidth() / 16f));
            paint.setColor(Color.WHITE);
        }
        canvas.drawPath(heart, paint);
    }
}
