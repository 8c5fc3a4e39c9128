package com.calvafen.atlas.tv.samecity;

import android.app.Activity;
import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.home.FeedRun;
import com.calvafen.atlas.tv.samecity.fragment.SameCityFragment;

import app.util.UserSession;

/** Shared steps of the same-city tests: a user with videos in a city, the main screen's second tab. */
final class SameCityRun {
    private SameCityRun() {
    }

    static String mobile() {
        return "137" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** Signs a new user in whose located city is the given one, and opens the same-city tab. */
    static SameCityFragment openTab(String city) {
        FeedRun.register(mobile()).signIn();
        // what the splash stores from the location fix
        UserSession.getInstance().setProvince(city);
        MainActivity main = AppRun.launch(MainActivity.class);
        main.findViewById(R.id.secondTabButton).performClick();
        FeedRun.waitFor(() -> true, 0);
        return FeedRun.fragment(main, SameCityFragment.class);
    }

    /** Taps the text as a user does: the click lands on the text or the row that holds it. */
    static void tap(Activity activity, String text) {
        View view = AppRun.viewWithText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        FeedRun.waitFor(() -> true, 0);
    }
}
