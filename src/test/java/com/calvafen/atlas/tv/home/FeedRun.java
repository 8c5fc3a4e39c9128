package com.calvafen.atlas.tv.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calvafen.atlas.tv.AppRun;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Accounts and lookups shared by the feed tests: users registered through the backend's own API. */
public final class FeedRun {
    public final String uid;
    public final String token;
    private final JsonObject user;

    private FeedRun(JsonObject user) {
        this.user = user;
        this.uid = user.get("uid").getAsString();
        this.token = user.get("token").getAsString();
    }

    /** A new user, registered as the app's phone registration does (code from the backend's hook). */
    public static FeedRun register(String mobile) {
        AppRun.post("user/getCode", "mobile=" + mobile + "&type=reg");
        String code = data(AppRun.get("_stub/code?account=" + mobile)).get("code").getAsString();
        JsonObject data = data(AppRun.post("user/register",
                "mobile=" + mobile + "&password=" + backend.Backend.md5("123456") + "&code=" + code));
        return new FeedRun(data);
    }

    /** Signs this user in on the device, as the login stores it (the user with its token). */
    public FeedRun signIn() {
        app.util.UserSession.getInstance().saveUser(
                new com.google.gson.Gson().fromJson(user, com.torlavex.tv.data.UserInfoBeen.class));
        return this;
    }

    public String call(String path, String form) {
        return AppRun.post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form));
    }

    /** Publishes a video (video/add) in the given city; answers its id. */
    public String publish(String title, String city) {
        return data(call("video/add", "mp4=" + AppRun.backend() + "files/seed/video.mp4&title=" + title
                + "&city=" + city + "&width=720&height=1280")).get("videoid").getAsString();
    }

    public static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Runs the main looper with the clock moving (frames lay the pagers out, the app's delayed
     * posts come due) until done.
     */
    public static boolean waitFor(java.util.function.BooleanSupplier done, long timeoutMillis) {
        return AppRun.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        }, timeoutMillis);
    }

    /** The binding a screen (BaseActivity / BaseFragment) holds. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Object screen) {
        return field(screen, "binding");
    }

    /** A field of the app's object, private ones too (the listeners a view hands its input to). */
    @SuppressWarnings("unchecked")
    public static <B> B field(Object screen, String name) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (B) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no " + name + " in " + screen);
    }

    /** Every fragment of the class under the activity, depth first. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> cls) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), cls, found);
        return found;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        List<T> found = fragments(activity, cls);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends Fragment> void collect(FragmentManager fm, Class<T> cls, List<T> found) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                found.add(cls.cast(f));
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), cls, found);
            }
        }
    }
}
