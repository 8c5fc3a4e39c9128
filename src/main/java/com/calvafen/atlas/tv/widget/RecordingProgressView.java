/*
 * Draws a circular recording ring and fills it clockwise while the user holds a finger on it. A
 * press held for 500 ms delivers message 3, which marks a long press and calls start2. start2
 * starts a worker thread that posts a tick (message 0) every interval ms. The handler grows sweep
 * by step on each tick and redraws. The run ends when sweep reaches 360 or when the finger lifts
 * after a long press, and both paths compute the arc's end point with getStarPos and pass it to
 * onPosition. running is shared by the main and worker threads and is the only signal that ends
 * the worker loop.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.calvafen.atlas.common.utils.UIUtils;

/**
 * 带拇指的录像进度条
 */
public class RecordingProgressView extends View {

    /**
     * Draws the filled part of the ring; its colour, stroke style and width are set in initPaints.
     */
    public Paint progressPaint;

    //已划过的角度
    public float sweep = 0;

    /**
     * Bounds of the ring, inset by half a stroke in onSizeChanged so the stroke stays inside the
     * view; onDraw needs it, so it must be set by a layout pass first.
     */
    public RectF arcRect;

    /**
     * Set when the 500 ms hold fires; on lift, onTouchEvent calls stop only while this is still
     * true.
     */
    public boolean isLongPressed;

    /**
     * Milliseconds since start2, advanced by the worker thread after each tick it sends and
     * carried as arg1 of that tick.
     */
    public int elapsed;

    //起始角度
    public float startAngle = 270;

    /**
     * Starting value only: initPaints replaces it with 4.5 dp converted by UIUtils.dip2px, before
     * any paint or rectangle uses it.
     */
    public int strokeWidth = 9;

    public DrawingListener listener;

    public Paint trackPaint;

    public Paint thumbPaint;

    /**
     * Used for the progress arc, the marker and, once recording starts, the thumb.
     */
    public int progressColor = 0xFFF53333;

    public int thumbColor = 0xffffffff;

    /**
     * Semi-transparent white of the full-circle track drawn behind the progress.
     */
    public int trackColor = 0x7dffffff;

    /**
     * Bounds of the filled centre, two strokes inside arcRect.
     */
    public RectF innerRect;

    /**
     * Canvas angle of a fixed 4° marker. Canvas angles start at three o'clock and run clockwise,
     * and progress starts at 270°, so the marker lies 72° into the sweep: 72 / 0.96 = 75 ticks,
     * about 3 seconds.
     */
    public float endAngle = 342;

    public float sweepEnd;

    //每步增长0.96f°
    public float step = 0.96f;

    //间隔40毫秒
    public int interval = 40;

    /**
     * Approximate pi that getStarPos uses to turn degrees into radians.
     */
    public double pi = 3.14159;

    /**
     * Output of getStarPos, read straight after the call and passed to onPosition.
     */
    public double pointY, pointX;

    /**
     * Paints the marker at endAngle in the progress colour.
     */
    public Paint dotPaint;

    /**
     * Every constructor calls initPaints, so strokeWidth and the paints exist before onSizeChanged
     * and onDraw use them.
     */
    public RecordingProgressView(Context context) {
        super(context);
        initPaints();
    }

    public RecordingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();

    }

    public RecordingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. Message 0 is a tick from the worker thread, and message 3 is the delayed
     * long-press trigger from onTouchEvent.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ticks still queued when running turned false arrive here and are dropped, so
                    // the arc stays where stop left it.
                    if (!running) {
                        break;
                    }
                    // At 0.96° every 40 ms the ring fills in about 375 ticks, roughly 15 seconds.
                    sweep = sweep + step;
                    invalidate();

                    // The tick carries the time it was sent at: the worker thread has gone on since.
                    if (listener != null && msg.arg1 % 1000 == 0) {
                        // elapsed grows by 40, so arg1 is a multiple of 1000 on every 25th tick:
                        // onTick fires at 0, 1000, 2000 ms and so on, once a second.
                        listener.onTick(msg.arg1);
                    }

                    // Clearing running here ends the worker loop at its next check, and ticks
                    // still queued are dropped by the check above.
                    if (sweep >= 360) {
                        running = false;
                        sweepEnd = 360;

                        if (listener != null) {
                            // With a listener set, completion reports the end point as stop does
                            // and clears isLongPressed, so the later finger lift does not call
                            // stop again.
                            getStarPos();
                            isLongPressed = false;
                            listener.onPosition(pointX, pointY);

                        }

                    }

                    break;
                case 3:
                    // Reached only if the finger was still down 500 ms after ACTION_DOWN, since
                    // ACTION_UP removes this message.
                    isLongPressed = true;
                    start2();
                    break;
            }
        }
    };

    /**
     * Point at the leading end of the progress arc, measured from the top-left of the ring's
     * square with y growing downward. Sweep 0 is top centre and angles run clockwise. Example:
     * width 200 and strokeWidth 14 give radius 86, and sweep 90 gives (172, 86). A sweep of 360 or
     * more gives top centre, as sweep 0 does.
     */
    public void getStarPos() {
        // Integer division comes first: width 201 with strokeWidth 14 gives (201 - 28) / 2 = 86,
        // not 86.5.
        double radius = (getWidth() - strokeWidth * 2) / 2;

        // Exact quarter angles get fixed points; each quadrant in between measures its angle from
        // the quarter where it starts.
        if (sweep == 0 || sweep >= 360) {
            pointY = 0;
            pointX = radius;
        } else if (sweep < 90) {
            pointX = radius * Math.sin(pi * sweep / 180) + radius;
            pointY = radius - radius * Math.cos(pi * sweep / 180);
        } else if (sweep == 90) {
            pointX = 2 * radius;
            pointY = radius;

        } else if (sweep < 180) {
            pointX = radius + radius * Math.cos(pi * (sweep - 90) / 180);
            pointY = radius + radius * Math.sin(pi * (sweep - 90) / 180);
        } else if (sweep == 180) {
            pointY = 2 * radius;
            pointX = radius;
        } else if (sweep < 270) {
            pointX = radius - radius * Math.sin(pi * (sweep - 180) / 180);
            pointY = radius + radius * Math.cos(pi * (sweep - 180) / 180);
        } else if (sweep == 270) {
            pointX = 0;
            pointY = radius;
        } else if (sweep < 360) {
            pointX = radius - radius * Math.cos(pi * (sweep - 270) / 180);
            pointY = radius - radius * Math.sin(pi * (sweep - 270) / 180);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued ticks, a pending long-press message and a posted onStart, so none of them
        // reaches the view after it leaves the window.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Order matters: the track first, then the centre fill, then the progress arc and the
        // marker on top.
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // Corner radii of half the width and half the height turn the rectangle into a circle when
        // the view is square.
        canvas.drawRoundRect(innerRect, getMeasuredWidth() / 2, getMeasuredHeight() / 2, thumbPaint);
        // Starts at 270°, the top in canvas angles, and runs clockwise for sweep degrees.
        canvas.drawArc(arcRect, startAngle, sweep, false, progressPaint);
        // A 4° arc centred on endAngle, from 340° to 344°.
        canvas.drawArc(arcRect, endAngle - 2, 4, false, dotPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // strokeWidth / 2 is integer division, so an odd 13 px stroke gives an inset of 6.
        arcRect = new RectF(strokeWidth / 2,
            strokeWidth / 2,
            getWidth() - strokeWidth / 2,
            getHeight() - strokeWidth / 2);
        // Leaves a gap of two stroke widths between the ring and the centre fill.
        innerRect = new RectF(strokeWidth / 2 + strokeWidth * 2,
            strokeWidth / 2 + strokeWidth * 2,
            getWidth() - strokeWidth / 2 - strokeWidth * 2,
            getHeight() - strokeWidth / 2 - strokeWidth * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long start_time = System.currentTimeMillis();
                // Half alpha shows the press; ACTION_UP restores full alpha.
                thumbPaint.setAlpha(127);
                invalidate();
                // Long-press threshold: message 3 arrives after 500 ms unless ACTION_UP removes it
                // first.
                handler.sendEmptyMessageDelayed(3, 500);

                break;
            case MotionEvent.ACTION_UP:
                thumbPaint.setAlpha(255);
                invalidate();
                handler.removeMessages(3);
                // Only a lift after recording has started stops it; a short tap just cancels the
                // pending start.
                if (isLongPressed) {
                    isLongPressed = false;
                    stop();
                    return true;
                }

                break;
        }
        return super.onTouchEvent(event);
    }

    //设置扇形半径
    public void setSweepRadius(float radius) {
    }

    public void setOnDrawingListener(DrawingListener listener) {
        this.listener = listener;
    }

    /**
     * volatile because the worker thread in start2 reads it in its loop while the main thread
     * writes it.
     */
    public volatile boolean running;

    public void reset() {

        // Undoes the progress colour that start2 gives the thumb and empties the arc.
        thumbPaint.setColor(thumbColor);
        sweep = 0;
        invalidate();
    }

    public void start2() {
        // A second long press while a run is active starts no second worker thread.
        if (running) {
            return;
        }

        Log.i("RecordingProgressView", "starttime" + System.currentTimeMillis());

        thumbPaint.setColor(progressColor);

        sweep = 0;
        elapsed = 0;
        running = true;

        // The worker only paces ticks; all drawing and listener calls happen on the handler's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (listener != null) {
                    // Posted before the first tick, so onStart runs ahead of every onTick and
                    // onPosition of this run.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });
                }

                while (running) {

                    // arg1 holds elapsed as it was when this tick was sent; the first tick carries
                    // 0.
                    handler.obtainMessage(0, elapsed, 0).sendToTarget();
                    try {
                        elapsed += interval;
                        // An interrupted sleep is ignored and the loop goes on to the next tick.
                        Thread.sleep(interval);
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    public void stop() {
        // The worker thread sees this at its next loop check and exits.
        running = false;

        if (listener != null) {
            // Reports the leading end of the arc at the moment of stopping; with the getStarPos
            // example sizes and sweep 90 this is (172, 86).
            getStarPos();
            isLongPressed = false;
            listener.onPosition(pointX, pointY);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public final void initPaints() {
        // Must come before the paints below, which take their stroke width from it.
        strokeWidth = UIUtils.dip2px(getContext(), 4.5f);
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);

        // Fills the centre, so it needs no stroke width.
        thumbPaint = new Paint();
        thumbPaint.setColor(this.thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(progressColor);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(strokeWidth);

    }

    /**
     * Called on the handler's thread: onStart once per run, onTick once a second with elapsed ms,
     * and onPosition when a run ends by completion or stop.
     */
    public interface DrawingListener {

        void onStart();

        void onPosition(double x, double y);

        void onTick(long elapsed);

    }

}
