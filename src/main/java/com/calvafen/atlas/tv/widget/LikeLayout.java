/*
 * A FrameLayout that turns taps into two events: a double tap draws a floating heart at the touch
 * point and calls OnLikeListener, while a lone tap calls OnPauseListener after a short wait.
 * onTouchEvent counts presses and posts delayed messages to a LikeHandler, whose cases call
 * endPause, resetState or resetClickCount on the shared clickCount. Each heart is a temporary
 * ImageView added as a child, played through a short pop and then a longer rise and fade, then
 * removed.
 */
package com.calvafen.atlas.tv.widget;

import com.calvafen.atlas.tv.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 爱心组件
 */
public class LikeLayout extends FrameLayout {

    public Drawable likeDrawable;
    /**
     * Presses since the last reset; on each release 2 or more means a like, and exactly 1 when
     * message 0 runs means a pause.
     */
    public int clickCount = 0; // 点击次数
    public float downX = 0;
    public float downY = 0;
    public Context context;
    /**
     * Created in init on the constructing thread, so its delayed messages run on that thread's
     * looper.
     */
    public LikeHandler handler;


    public LikeLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LikeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LikeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        likeDrawable = getResources().getDrawable(R.mipmap.feed_like_heart);
        handler = new LikeHandler(this);
        // Lets the heart keep drawing after it scales to twice its size and rises 150 pixels
        // beyond its own bounds.
        setClipChildren(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }

       switch (event.getAction()){
           // A press held longer than 800 ms has its count cleared by message 3, so its release
           // posts message 0 with a count of 0 and nothing fires.
           case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                clickCount++;
                handler.sendEmptyMessageDelayed(3, 800);
                break;

                case MotionEvent.ACTION_UP:
                   // Cancels every pending message, including this press's 800 ms reset and a
                   // message 0 still pending from an earlier tap, before deciding.
                   handler.removeCallbacksAndMessages(null);
                   // Example: the first tap's release posts message 0 for 500 ms later; a second
                   // press inside that window raises the count to 2, and its release cancels
                   // message 0, shows the heart, calls onLike and posts message 1.
                   if (clickCount >= 2){
                       showLikeAt(downX, downY);
                       if (likeListener != null){
                           likeListener.onLike();
                       }
                       handler.sendEmptyMessageDelayed(1, 500);
                   }else {
                       handler.sendEmptyMessageDelayed(0, 500);
                   }
                   break;
       }
        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture so its ACTION_UP reaches the switch.
        return true;
    }


    public final void endPause() {
        // Only a count of exactly 1 is a lone tap; 0 after a timeout or 2 and more after a double
        // tap end silently, and the count is cleared either way.
        if (clickCount == 1) {
            if (pauseListener != null) {
                pauseListener.onPause();
            }
        }
        clickCount = 0;

    }

    /**
     * 重置点击次数
     */
    public final void resetClickCount() {
        clickCount = 0;
    }

    /**
     * 重置点击状态
     */
    public void resetState() {
        clickCount = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 喜欢动画
     */
    public final void showLikeAt(float x, float y) {
        int drawableWidth = likeDrawable.getIntrinsicWidth();
        int drawableHeight = likeDrawable.getIntrinsicHeight();
        LayoutParams lp = new LayoutParams(drawableWidth, drawableHeight);
        // Margins center the drawable on the touch point: a 100 px wide heart tapped at x = 300
        // gets leftMargin 250.
        lp.leftMargin = (int) (x - drawableWidth / 2);
        lp.topMargin = (int) (y - drawableHeight / 2);

        final ImageView imageView = new ImageView(context);
        // MATRIX scale type is needed for the rotation matrix to apply to the image.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postRotate(getRandomRotate());
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(likeDrawable);
        imageView.setLayoutParams(lp);
        addView(imageView);

        // The fade starts only when the 100 ms pop ends and the view is removed only when the 500
        // ms fade ends, so each heart lasts about 600 ms.
        final AnimatorSet scaleAnimator = createScaleAnimator(imageView);
        final AnimatorSet fadeAnimator = createFadeAnimator(imageView);


        scaleAnimator.start();
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fadeAnimator.start();

            }
        });

        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imageView);

            }
        });
    }

    public final AnimatorSet createFadeAnimator(ImageView target) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(target, "alpha", 1, .1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1, 2);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1, 2);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", 0, -150);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fade, scaleX, scaleY, translationY);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    public final AnimatorSet createScaleAnimator(ImageView target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(100);
        return animatorSet;
    }

    private float getRandomRotate() {
        // nextInt(20) gives 0 to 19, so the tilt ranges from -10 to 9 degrees.
        float f = new Random().nextInt(20) - 10;
        return f;
    }

    public interface OnPauseListener {
       void onPause();
    }

    public OnPauseListener pauseListener;

    public void setOnPauseListener(OnPauseListener l) {
        pauseListener = l;
    }

    public OnPauseListener getOnPauseListener() {
        return pauseListener;
    }

    public interface OnLikeListener {
        void onLike();
    }

    public OnLikeListener likeListener;

    public void setOnLikeListener(OnLikeListener l) {
        likeListener = l;
    }

    public static final class LikeHandler extends Handler {
        /**
         * Held weakly so queued delayed messages do not keep the layout alive; each case checks
         * for null before acting.
         */
        public WeakReference<LikeLayout> layoutRef;

        public LikeHandler(LikeLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LikeLayout layout = layoutRef.get();
            // 0: single tap ended, 1: double tap handled, 3: tap timed out
            switch (msg.what) {
                case 0: {
                    if (layout != null) {
                        layout.endPause();
                    }
                    break;
                }
                case 1: {
                    if (layout != null) {
                        layout.resetState();
                    }
                    break;
                }
                case 3:{
                    if (layout != null){
                        layout.resetClickCount();
                    }
                }

            }


        }
    }


}
