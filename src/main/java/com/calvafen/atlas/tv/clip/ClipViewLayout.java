/*
 * Decodes a local image scaled down to about screen size, fits it to cover a centred square frame,
 * and then lets one finger pan and two fingers pinch while every change is clamped so the picture
 * never shows a gap inside the frame. Matrix is the single state shared by drawing, gestures and
 * clip: onDraw and clip both draw the bitmap through it, so what is cropped is exactly what is
 * shown. fitToFrame needs both a bitmap and a laid-out frame, so it runs on both setImageSrc and
 * onSizeChanged and whichever comes second takes effect.
 */
package com.calvafen.atlas.tv.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * 图片裁剪控件：图片可拖动、双指缩放，{@link #clip()} 截取中间方形取景框内的部分。
 * <p>
 * The picture always covers the frame: it can't be zoomed out or moved past the frame's edges.
 */
public class ClipViewLayout extends FrameLayout {
    /** 取景框左右留白 (dp) */
    private static final int FRAME_MARGIN_DP = 30;
    /** 最大放大倍数（相对于刚好盖住取景框的比例） */
    private static final float MAX_ZOOM = 4f;

    /**
     * Maps bitmap pixels to view coordinates; it only ever holds a uniform scale plus a
     * translation.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filtering smooths the picture when it is scaled.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private String imagePath;
    /**
     * The scale at which the picture just covers the frame; zoom keeps the scale between this and
     * four times it.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * The finger that drives panning; moves from other fingers are ignored.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw unless this is cleared, and the picture and mask are drawn
        // there.
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        // Semi-transparent black, so the picture outside the frame stays visible but dimmed.
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * 取景框是否为圆形（仅影响显示，裁剪结果总是方形）
     */
    protected boolean isCircleFrame() {
        return false;
    }

    /**
     * 设置要裁剪的图片（本地文件路径）；同一路径重复设置时保留当前的缩放和位置
     */
    public void setImageSrc(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Setting the same path again with a bitmap loaded keeps the current zoom and position
        // instead of resetting them.
        if (path.equals(imagePath) && bitmap != null) {
            return;
        }
        imagePath = path;
        bitmap = decode(path);
        requestLayout();
        // Before the first layout the frame is empty and this returns early; onSizeChanged fits
        // the picture later.
        fitToFrame();
        invalidate();
    }

    /**
     * 截取取景框内的图片；没有图片或尚未布局时返回 null
     */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // The frame is square, so its width gives both sides; a 900 px frame yields a 900×900
        // bitmap, square even when the frame is drawn as a circle.
        int size = Math.round(frame.width());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the frame's corner makes the frame's top-left the result's origin, so
        // drawing through the same matrix copies just the framed pixels.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is the smaller side minus a 30dp margin each side: 1080×1920 at density 3
        // gives 1080 - 180 = 900, so the frame spans 90..990 horizontally and 510..1410
        // vertically. If the margins eat the whole side, the full side is used.
        float side = Math.min(w, h) - 2 * dp(FRAME_MARGIN_DP);
        if (side <= 0) {
            side = Math.min(w, h);
        }
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        frame.set(left, top, left + side, top + side);
        // A size change resets zoom and position, since the old matrix was fitted to the old
        // frame.
        fitToFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (frame.isEmpty()) {
            return;
        }
        Path mask = new Path();
        // EVEN_ODD makes the frame shape a hole in the full-view rectangle, so only the area
        // outside the frame is darkened.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (isCircleFrame()) {
            mask.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, borderPaint);
        } else {
            mask.addRect(frame, Path.Direction.CW);
            canvas.drawPath(mask, maskPaint);
            canvas.drawRect(frame, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event first; panning below is skipped while a pinch is in
        // progress.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                // A negative index means the tracked finger is not in this event, so the move is
                // ignored.
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last point is updated even during a pinch, so panning resumes from where the
                // finger is and does not jump.
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointerId) {
                    // When the tracked finger lifts, tracking moves to another finger still down
                    // and its position becomes the new start point.
                    int other = index == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        float current = currentScale();
        // The new scale is clamped to minScale..4×minScale: with minScale 0.75 the limit is 3.0,
        // so at 2.8 a factor of 1.2 asks for 3.36 and only 3.0/2.8 ≈ 1.07 is applied.
        float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, current * factor));
        float applied = target / current;
        // Scaling about the pinch focus keeps the point under the fingers in place.
        matrix.postScale(applied, applied, focusX, focusY);
        keepFrameCovered();
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // The X scale stands for the whole scale because only uniform scales are applied.
        return values[Matrix.MSCALE_X];
    }

    /** 缩放到刚好盖住取景框并居中 */
    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger of the two ratios is taken so both sides cover the frame: a 600×400 image and
        // a 300 px frame give max(0.5, 0.75) = 0.75, i.e. 450×300.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // Centres the scaled picture on the frame's centre.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2f,
                frame.centerY() - bitmap.getHeight() * minScale / 2f);
        invalidate();
    }

    /** 图片边缘不得进入取景框 */
    private void keepFrameCovered() {
        // The picture's current bounds in view coordinates. The scale never drops below minScale,
        // so on each axis at most one edge can be inside the frame, which is why a single else-if
        // per axis suffices.
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // Example: if the picture's left edge is at 100 and the frame's at 90, it moves 10 px
        // left.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    /** 按屏幕大小采样读取，避免大图占用过多内存 */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while the halved image would still be at least screen-sized: a
        // 4000×3000 image on a 1920 px screen gives sample 2 (2000×1500), since 4000/4 and 3000/4
        // are both below 1920.
        while (max > 0 && (options.outWidth / (sample * 2) >= max || options.outHeight / (sample * 2) >= max)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
