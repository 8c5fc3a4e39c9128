/*
 * A View that draws progress as a filled pie slice whose color and maximum come from XML
 * attributes. onMeasure sizes the oval to the whole view, setProgress clamps and redraws, and
 * onDraw sweeps the slice from the top.
 */
package com.calvafen.atlas.tv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.calvafen.atlas.tv.R;

public class PieProgressBar extends View {

    public RectF bounds;
    public Paint paint;

    public long progress = 0;
    public int maxProgress = 100;
    public int color;

    public PieProgressBar(Context context) {
        this(context, null);
    }

    public PieProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PieProgressBar);

        color = ta.getColor(R.styleable.PieProgressBar_progressColor,
                ContextCompat.getColor(context, R.color.color_ffffff));
        // Defaults to 100 when the attribute is absent.
        maxProgress = ta.getInt(R.styleable.PieProgressBar_maxProgress,100);

        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start angle 270 is twelve o'clock and the negative sweep runs counterclockwise; the long
        // math multiplies before dividing, so 25 of 100 gives -90, a quarter, and 1 of 7 truncates
        // -360/7 to -51.
        canvas.drawArc(bounds, 270, -360 * progress / maxProgress, true, paint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // bounds is created here, so onDraw relies on a prior measure pass; the oval fills the
        // measured size and becomes an ellipse if width and height differ.
        bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {

        // Zero and negative maxima are ignored, keeping the division in onDraw from dividing by
        // zero.
        if (maxProgress>0){
            this.maxProgress = maxProgress;
        }
    }

    public void setProgress(long value) {

        // Clamped into 0..maxProgress, so 150 with a maximum of 100 stores 100 and -5 stores 0.
        if (value > maxProgress) {
            value = maxProgress;
        }
        if (value < 0) {
            value = 0;
        }
        this.progress = value;

        invalidate();
    }

    /**
     * Lets layouts set progress through a progress attribute, passing through the same clamping as
     * setProgress.
     */
    @BindingAdapter(requireAll = false, value = "progress")
    public static void bindProgress(PieProgressBar pieProgressBar, long progress){
        pieProgressBar.setProgress(progress);
    }
}
