package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvafen.atlas.tv.AppRun;

/** Steps the personal tests share: the signed-in start, and taps on what the user reads. */
public final class ProfileRun {
    private ProfileRun() {
    }

    /**
     * AppRun.start(), then the singletons that TitanApplication.onCreate set up and AppRun.start()
     * dropped (it runs after the Application was created), set up again as onCreate does.
     */
    public static void start() {
        AppRun.start();
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        if (app.util.UserSession.getInstance() == null) {
            app.util.UserSession.init(application);
        }
        app.util.GiftCache.init(application);
        app.image.ImageLoader.init(application);
    }

    /**
     * The seeded user signed in as the splash screen leaves it (token stored, user/fastLogin's
     * user saved), then the fourth tab of the main screen, the profile (PersonalFragment), shown.
     * The tab is hosted on its own: the main screen's first tab (the video feed) does not run under
     * the test host yet.
     */
    public static FragmentActivity openProfileTab() {
        String token = AppRun.storeQaSession();
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(AppRun.get("user/fastLogin?token=" + token))
                .getAsJsonObject().getAsJsonObject("data");
        app.util.UserSession.getInstance().saveUser(new com.google.gson.Gson().fromJson(data, com.torlavex.tv.data.UserInfoBeen.class));
        FragmentActivity main = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        AppRun.waitFor(() -> AppRun.texts(main).contains("ID: " + backend.Backend.QA_UID), 5000);
        return main;
    }

    /** Taps the row (or button) that shows this text, as a finger on the text would. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen: " + AppRun.texts(activity), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.waitFor(() -> true, 0);
    }

    /** Taps the text in the dialog shown last. */
    public static void tapInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
        AppRun.waitFor(() -> true, 0);
    }

    /** Runs the looper until the screen shows this text. */
    public static boolean shows(Activity activity, String text, long timeoutMillis) {
        return AppRun.waitFor(() -> AppRun.texts(activity).contains(text), timeoutMillis);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
