package app.net;

import android.text.TextUtils;

import com.calvafen.atlas.common.utils.Preference;

/**
 * Where the app's backend lives. The base URL comes from a setting: the system property
 * {@value #PROPERTY} first, then the preference {@value #PREF_KEY}, else {@link #DEFAULT_URL}
 * (this machine). The H5 pages and the log host are folders under it.
 */
public class ApiUrls {
    public static final String PROPERTY = "atlas.api.url";
    public static final String PREF_KEY = "api_url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    /**
     * The API host root, always ending in "/": some service paths start with "/" and resolve
     * against the root.
     */
    public static String getApiUrl() {
        String url = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(url)) {
            try {
                url = Preference.instance().getString(PREF_KEY);
            } catch (Exception e) {
                // no application yet: keep the default
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Folder of the H5 pages; callers append the page, e.g. "privacy.php". */
    public static String getH5Url() {
        return getApiUrl() + "h5/";
    }

    /** Folder of the analytics dots. */
    public static String getLogUrl() {
        return getApiUrl() + "log/";
    }
}
