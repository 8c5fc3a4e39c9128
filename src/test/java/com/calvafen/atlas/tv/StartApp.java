package com.calvafen.atlas.tv;

import android.app.Activity;

import com.calvafen.atlas.tv.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the replacement backend on a free local port, then the app from its
 * manifest as a user starts it, following each activity it starts. Each screen is printed (its
 * activity and visible texts) and drawn to target/screens/. With -Dstart.session=true the seeded
 * user's session is stored first, as after an earlier login. Not part of the test run (pom).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.start();
        System.out.println("backend: " + AppRun.backend());
        if (Boolean.getBoolean("start.session")) {
            AppRun.storeQaSession();
        }
        Activity activity = AppRun.launch(SplashActivity.class);
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            AppRun.waitFor(() -> false, 1000);
            String name = screen + "-" + activity.getClass().getSimpleName();
            System.out.println("screen " + name + ": " + AppRun.texts(activity));
            System.out.println("  drawn to " + AppRun.snapshot(activity, name));
            activity = AppRun.next(15000);
        }
    }
}
