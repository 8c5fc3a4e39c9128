/*
 * Lazily creates one shared instance over a private SharedPreferences file and offers typed reads
 * and writes on it. instance() is synchronized, so concurrent first calls build only one wrapper,
 * and it takes its context from BaseApplication.getContext(). Writes use apply(), which updates
 * memory at once and saves to disk in the background.
 */
package com.calvafen.atlas.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvafen.atlas.common.base.BaseApplication;

/** The app's key-value settings, kept in one SharedPreferences file. */
public class Preference {
    private static final String NAME = "app_preference";
    private static Preference sInstance;

    private final SharedPreferences preferences;

    private Preference(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preference instance() {
        if (sInstance == null) {
            sInstance = new Preference(BaseApplication.getContext());
        }
        return sInstance;
    }

    public String getString(String key) {
        // A missing key reads as null.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public float getFloat(String key) {
        // A missing key reads as 0.
        return preferences.getFloat(key, 0f);
    }

    public void putString(String key, String value) {
        // Each put opens its own editor, so several values are saved by separate apply calls.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
