/*
 * Static helpers build property animators and view animations for gift counts, game boards,
 * buttons and number pops. Some start their animator and return it so the caller can cancel it or
 * listen to it: scale, rotation, rise, board drop, button click, win and the two-step sequence.
 * Others return the animator unstarted for the caller to combine or schedule: gift number, fade,
 * fly-in and number pop. CancelAnimator stops animators a caller has collected in a map, and the
 * AnimationDrawable helpers show or install frame animations.
 */
package com.calvafen.atlas.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.Map;

public class GiftAnimationUtil {

    /**
     * Two-stage pop using view animations. First, after a 50 ms offset, the view spends 133 ms
     * growing from 0.2 to 0.9 around its centre while rising 27 px from startY. Then, chained from
     * the first stage's end, it spends 466 ms growing to 1.1, rising 16 px more to startY − 43 and
     * fading out, after which the view is set GONE.
     */
    public static void addAmountAnimation(final View target, final float startY) {
        ScaleAnimation scaleVall = new ScaleAnimation(0.2f, 0.9f, 0.2f,
                0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        TranslateAnimation transValll = null;
        AnimationSet animValll;
        transValll = new TranslateAnimation(0.0f, 0.0f, startY, startY - 27);
        // true makes the children share the set's interpolator; setDuration on the set applies to
        // both child animations.
        animValll = new AnimationSet(true);
        animValll.setDuration(133);
        animValll.setStartOffset(50);
        animValll.addAnimation(scaleVall);
        animValll.addAnimation(transValll);
        target.startAnimation(animValll);
        // The listener is attached after startAnimation but still receives onAnimationStart,
        // because a view animation begins when the view next draws.
        animValll.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleVall = new ScaleAnimation(0.9f, 1.1f, 0.9f,
                        1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                TranslateAnimation transVall = null;
                AnimationSet animVall;
                transVall = new TranslateAnimation(0.0f, 0.0f, startY - 27, startY - 43);
                AlphaAnimation alphaAnim1 = new AlphaAnimation(1.0f, 0.0f);
                animVall = new AnimationSet(true);
                animVall.setDuration(466);
                animVall.addAnimation(scaleVall);
                animVall.addAnimation(transVall);
                animVall.addAnimation(alphaAnim1);
                target.startAnimation(animVall);
                animVall.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the view once the fade ends; the next call's first stage makes it
                        // visible again.
                        target.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }



    /**
     * 缩放动画
     * @param view         执行动画的view
     * @param duration     执行动画的时间
     * @param listener     动画监听
     * @param values       缩放值
     */
    public static ObjectAnimator startScaleAnimator(final View view, int duration, AnimatorListenerAdapter listener, float... values) {
        // Both axes animate through the same values, so 1f, 1.5f, 1f grows the view uniformly to
        // 150% and back. With a single value the animator starts from the view's current scale.
        ObjectAnimator risePositionAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", values),
                        PropertyValuesHolder.ofFloat("scaleY", values)
                ).setDuration(duration);
        if (listener != null) {
            risePositionAnimator.addListener(listener);
        }
        risePositionAnimator.start();
        return risePositionAnimator;
    }

    public static ObjectAnimator startScaleAnimator(final View view, int duration, float... values) {
        return startScaleAnimator(view,duration,null,values);
    }




    /**
     * 来回无限循环的旋转动画
     *
     * @param target         执行动画的view
     * @param duration       执行动画的时间
     * @param values         旋转角度
     */
    public static ObjectAnimator startPersonRotationAnimator(View target, int duration,float ...values) {

        // Rotation in degrees ping-pongs through values forever, and the returned animator is the
        // only handle to it, so the caller must cancel it to stop, for example via CancelAnimator.
        ObjectAnimator riseUpAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat("rotation", values)
                ).setDuration(duration);
        riseUpAnimator.setRepeatMode(ValueAnimator.REVERSE);
        riseUpAnimator.setRepeatCount(ValueAnimator.INFINITE);
        riseUpAnimator.start();
        return riseUpAnimator;
    }

    /**
     * 上升动画(高度调节)
     * @param target         执行动画的view
     * @param duration       执行动画的时间
     * @param startY         执行动画view属性值的起始点
     * @param listener       动画监听
     */
    public static ObjectAnimator startPersonRiseAnimator(Context context, final View target, int duration, final float startY, AnimatorListenerAdapter listener) {

        // translationY keyframes overshoot and then settle: from startY up to 57 dp above it, then
        // back down to 54 dp above, each dp amount converted through ConvertToUtils.dipToPX. The
        // keyframes are spaced evenly across the duration.
        ObjectAnimator riseUpAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target,
                        PropertyValuesHolder.ofFloat("translationY", startY,
                                startY - ConvertToUtils.dipToPX(context,57), startY - ConvertToUtils.dipToPX(context,54))
                ).setDuration(duration);
        if (listener != null) {
            riseUpAnimator.addListener(listener);
        }
        riseUpAnimator.start();

        return riseUpAnimator;
    }

    /**
     * 上升动画(高度调节)
     * @param target
     * @param duration
     * @param startY
     * @return
     */
    public static ObjectAnimator startPersonRiseAnimator(Context context, final View target, int duration, final float startY) {
        return startPersonRiseAnimator(context,target,duration,startY,null);
    }


    /**
     * 礼物数量的缩放及闪烁动画
     */
    public static ObjectAnimator scaleGiftNum(View v) {
        // Returned unstarted. Over 300 ms the view scales 1.2 → 0.8 → 1.0 while alpha drops to 0
        // and returns to 1, one blink, with keyframes at 0, 150 and 300 ms.
        return ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f)
        ).setDuration(300);
    }


    /**
     * 级联动画 先前后
     *
     * @param start
     * @param second
     */
    public static AnimatorSet startAnimation(ObjectAnimator start, ObjectAnimator second) {
        // Runs start to completion, then second; the set is started here and returned for
        // cancelling or listening.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(start).before(second);
        animatorSet.start();
        return animatorSet;
    }


    /**
     * 游戏界面下落动画
     *
     * @param gameMainView
     * @param startY
     * @param endY
     * @param listener
     */
    public static ObjectAnimator showGameBoardAnimator(View gameMainView, float startY, float endY, AnimatorListenerAdapter listener) {
        // Moves translationY from startY to endY in 266 ms and starts immediately. listener goes
        // straight to addListener, unlike the helpers that skip a null listener.
        ObjectAnimator riseBoardAnimator = ObjectAnimator
                .ofPropertyValuesHolder(gameMainView,
                        PropertyValuesHolder.ofFloat("translationY", startY, endY)
                );
        riseBoardAnimator.setDuration(266);
        riseBoardAnimator.addListener(listener);
        riseBoardAnimator.start();
        return riseBoardAnimator;
    }


    /**
     * 纵向移动并渐隐
     * @param fromView
     * @param beginY
     * @param startY
     * @param duration
     * @param startDealy
     * @return
     */
    public static ObjectAnimator createFadeAnimator(View fromView, float beginY, float startY, int duration, int startDealy) {
        // Returned unstarted. After startDealy ms it moves translationY from beginY to startY
        // while fading from opaque to transparent; AccelerateInterpolator makes both changes slow
        // at first and fastest at the end.
        ObjectAnimator fade = ObjectAnimator
                .ofPropertyValuesHolder(fromView,
                        PropertyValuesHolder.ofFloat("translationY", beginY, startY),
                        PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
                );
        fade.setStartDelay(startDealy);
        fade.setDuration(duration);
        fade.setInterpolator(new AccelerateInterpolator());
        return fade;
    }

    /**
     * 数字从左到右的飞入
     *
     * @param startX
     * @param endX
     * @param duration
     * @param interpolator
     */
    public static ObjectAnimator createFlyFromLtoR(View view, float startX, float endX, int duration, TimeInterpolator interpolator) {
        // Returned unstarted; translationX moves from startX to endX under the caller's
        // interpolator.
        ObjectAnimator flyAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        flyAnimator.setInterpolator(interpolator);
        flyAnimator.setDuration(duration);
        return flyAnimator;
    }


    /**
     * 数字动画
     */
    public static AnimatorSet RunGameNumAnmi(View view, int time) {
        // Builds an unstarted chain: 100 ms growing 1 → 1.7, 200 ms shrinking to 0.5, then
        // scaleAnimator3 holding 0.5 for time ms because its start and end values are equal.
        // Example: time 1000 gives a set lasting 1300 ms.
        AnimatorSet scaleSet = null;
        ObjectAnimator scaleAnimator1 = ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.7f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.7f)
                )
                .setDuration(100);

        ObjectAnimator scaleAnimator2 = ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.5f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.5f)
                )
                .setDuration(200);

        ObjectAnimator scaleAnimator3 = ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("scaleX", 0.5f, 0.5f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.5f, 0.5f)
                )
                .setDuration(time);

        scaleSet = new AnimatorSet();
        scaleSet.play(scaleAnimator1).before(scaleAnimator2);
        // before and after tie the three animators into one sequence: 1, then 2, then 3.
        scaleSet.play(scaleAnimator3).after(scaleAnimator2);
        return scaleSet;
    }

    /**
     * 显示并开启帧动画
     *
     * @param mImageView
     */
    public static AnimationDrawable startAnimationDrawable(ImageView mImageView) {
        // The cast throws ClassCastException if the image drawable is not an AnimationDrawable. A
        // null drawable passes the cast and returns null without changing visibility.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) mImageView.getDrawable();
        if (mAnimationDrawable != null) {
            mImageView.setVisibility(View.VISIBLE);
            mAnimationDrawable.start();
        }
        return mAnimationDrawable;
    }

    /**
     * Cancels each running animator in the map and skips null or idle entries. It then clears the
     * map whether or not anything was running. Null or empty maps are left untouched.
     */
    public static void CancelAnimator(Map<Integer, Animator> animatorMap) {
        if (animatorMap == null) {
            return;
        }
        if (animatorMap.isEmpty()) {
            return;
        }

        for (Map.Entry<Integer, Animator> entry : animatorMap.entrySet()) {

            Animator animator = entry.getValue();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
        animatorMap.clear();
    }


    public static void setAnimationDrawable(ImageView mImageView,AnimationDrawable drawable){
        // Sets the drawable as the view's background without starting it.
        mImageView.setBackground(drawable);
    }

    /**
     * 开始游戏获奖按钮动画
     *
     * @param gameBtn
     * @param listener
     */
    public static ObjectAnimator startGameBtnClickAnimator(View gameBtn, AnimatorListenerAdapter listener) {
        // Damped wobble over 500 ms: six segments of about 83 ms each dip to 0.95, overshoot to
        // 1.1 and then narrow the swing until the scale returns to 1.0.
        ObjectAnimator click = ObjectAnimator
                .ofPropertyValuesHolder(gameBtn,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.95f, 1.1f, 0.96f, 1.05f, 0.98f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.95f, 1.1f, 0.96f, 1.05f, 0.98f, 1.0f)
                )
                .setDuration(500);

        if (listener != null) {
            click.addListener(listener);
        }
        click.start();
        return click;
    }

    public static ObjectAnimator startGameBtnClickAnimator(View gameBtn) {
        return startGameBtnClickAnimator(gameBtn, null);
    }


    /**
     * 游戏赢动画
     *
     * @param targetGameBtn
     */
    public static AnimatorSet startGameWinAnimator(View targetGameBtn) {
        // Pops from half size to 1.2 in 200 ms, then settles to 1.0 in another 200 ms; the set
        // starts here, so the whole effect takes 400 ms.
        ObjectAnimator animator1 = ObjectAnimator
                .ofPropertyValuesHolder(targetGameBtn,
                        PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.2f)
                )
                .setDuration(200);

        ObjectAnimator animator2 = ObjectAnimator
                .ofPropertyValuesHolder(targetGameBtn,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f)
                )
                .setDuration(200);
        AnimatorSet rotationSet = new AnimatorSet();
        rotationSet.play(animator1).before(animator2);
        rotationSet.start();
        return rotationSet;
    }


}
