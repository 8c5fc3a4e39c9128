package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.calvafen.atlas.tv.AppRun;

import java.lang.reflect.Method;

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

    /** The screen that the profile tab's row (or button) with this label opens. */
    public static Activity openFromProfileTab(int label, Class<? extends Activity> screen) {
        start();
        Activity main = openProfileTab();
        tap(main, main.getString(label));
        Activity next = AppRun.next(5000);
        assertTrue(String.valueOf(next), screen.isInstance(next));
        return next;
    }

    /** What a page's script does: a call through the bridge's JavaScript interface. */
    public static void pageCalls(WebView web, String handler, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("BridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        AppRun.waitFor(() -> true, 0);
    }

    public static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWeb(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (or button) that shows this text, as a finger on the text would. */
    public static void tap(Activity activity, String text) {
        AppRun.tapText(activity.getWindow().getDecorView(), text);
        AppRun.waitFor(() -> true, 0);
    }

    /** Taps the text in the dialog shown last. */
    public static void tapInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = AppRun.viewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
        AppRun.waitFor(() -> true, 0);
    }

    /** Runs the looper until the screen shows this text. */
    public static boolean shows(Activity activity, String text, long timeoutMillis) {
        return AppRun.waitFor(() -> AppRun.texts(activity).contains(text), timeoutMillis);
    }
}
