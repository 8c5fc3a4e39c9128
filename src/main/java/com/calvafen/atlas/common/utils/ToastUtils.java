/*
 * Shows text and image toasts, keeping at most one live toast in each of two static slots. The
 * showMessage overloads hop through a new thread to a main-looper Handler and, under synObj,
 * cancel and replace showToast. The showToast overloads cancel and replace mToast on the calling
 * thread, placed bottom-center and lifted by a quarter of the screen height. Overloads without a
 * Context use BaseApplication.getContext(), and int overloads resolve a string resource first.
 * Image toasts are returned to the caller, not tracked.
 */
package com.calvafen.atlas.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calvafen.atlas.common.base.BaseApplication;

public class ToastUtils {

    /**
     * Latest toast from the showMessage path, read and replaced only inside handler runnables
     * while holding synObj.
     */
    public static Toast showToast;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread the caller is
     * on.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Object synObj = new Object();

    /**
     * Latest toast from the showToast path, touched without locking on whatever thread calls
     * showToast.
     */
    public static Toast mToast;

    /**
     * Null or empty text is dropped, and any exception while scheduling is swallowed.
     */
    public static void showMessage(final Context context, final String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        try {
            showMessage(context, msg, Toast.LENGTH_SHORT);
        } catch (Exception e) {
        }
    }
    public static void showMessage(final Context context, final int msg) {
        try {
            showMessage(context, msg, Toast.LENGTH_SHORT);
        } catch (Exception e) {
        }
    }
    /**
     * The spawned thread only posts to handler, so makeText, cancel and show all run on the main
     * thread.
     */
    public static void showMessage(final Context context, final String msg, final int len) {
        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (null != showToast) {
                                showToast.cancel();
                            }
                            showToast = Toast.makeText(context, msg, len);
                            showToast.show();
                        }
                    }
                });
            }

        }).start();
    }

    public static void showMessage(final Context context, final int msg, final int len) {

        new Thread(new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        synchronized (synObj) {
                            if (null != showToast) {
                                showToast.cancel();
                            }
                            showToast = Toast.makeText(context, msg, len);
                            showToast.show();
                        }
                    }
                });
            }

        }).start();
    }

    /**
     * Empty text is ignored. The y offset is a quarter of the screen height, e.g. 600 px on a 2400
     * px screen.
     */
    public static void showToast(Context context, int duration, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (null != mToast) {
            mToast.cancel();
        }

        mToast = Toast.makeText(context, message, duration);
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DeviceUtils.getScreenHeight(context) / 4);
        mToast.show();
    }

    /**
     * A null activity is ignored; otherwise the short-duration showToast runs on that activity's
     * UI thread.
     */
    public static void showToastOnUiThread(final Activity ctx, final String text) {
        if (ctx != null) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(ctx, text);
                }
            });
        }
    }

    /**
     * A text-less toast whose view background is replaced by the drawable; if getView returns
     * null, a plain toast is shown centered.
     */
    public static Toast showToastImage(Context context, int drawableResId) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(drawableResId);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, Toast.LENGTH_SHORT, message);
    }

    public static void showLongToast(String message) {
        showToast(BaseApplication.getContext(), Toast.LENGTH_LONG, message);
    }

    public static void showToast(String message) {
        ToastUtils.showToast(BaseApplication.getContext(), Toast.LENGTH_SHORT, message);
    }

    public static void showLongToast(int resId) {
        showToast(BaseApplication.getContext(), Toast.LENGTH_LONG, resId);
    }

    public static void showLongToast(Context context, String message) {
        ToastUtils.showToast(context, Toast.LENGTH_LONG, message);
    }


    public static void showLongToast(Context context, int resId) {
        ToastUtils.showToast(context, Toast.LENGTH_LONG, resId);
    }

    public static void showToast(int resId) {
        ToastUtils.showToast(BaseApplication.getContext(), Toast.LENGTH_SHORT, resId);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, Toast.LENGTH_SHORT, resId);
    }

    /**
     * The resource is turned into a string first, so the empty-text check in showToast still
     * applies.
     */
    public static void showToast(Context context, int duration, int resId) {
        showToast(context, duration, context.getString(resId));
    }

    public static void showNetError() {
        ToastUtils.showToast("网络异常");
    }

    /**
     * Same as the centered image toast, but anchored to the top with the given vertical offset.
     */
    public static Toast showToastImage(Context context, int drawableResId, int offsetY) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(drawableResId);
        }
        toast.setGravity(Gravity.TOP, 0, offsetY);
        toast.show();
        return toast;
    }
}
