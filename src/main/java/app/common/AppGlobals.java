package app.common;

import android.content.Context;

/**
 * The context that capture views and the publisher share; set by the view that creates it.
 */
public class AppGlobals {
    public static Context context;
}
