package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;

import java.time.Duration;

import app.util.UserSession;

/** Ways through the app's screens that the IM tests share. */
final class ImScreens {
    private ImScreens() {
    }

    /** Starts the app signed in as the account and opens the messages tab. */
    static MainActivity openMessagesTab(ImAccount me) {
        UserSession.getInstance().saveToken(me.token);
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        next.findViewById(R.id.thirdTabButton).performClick();
        AppRun.waitFor(() -> true, 0);
        return (MainActivity) next;
    }

    /**
     * Lets the screen draw its next frame: the looper's clock moves on by one frame, so layout
     * passes requested by data that came in meanwhile run. Always true, for use in conditions.
     */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The text is on the screen after the next frame. */
    static boolean shows(Activity activity, String text) {
        return frame() && AppRun.texts(activity).contains(text);
    }

    /** Taps the shown text as a user does: the click lands on the nearest clickable view holding it. */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
