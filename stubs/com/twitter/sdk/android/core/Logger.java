// Stand-in for Twitter Kit (not served): where the kit's log lines go.
package com.twitter.sdk.android.core;

public interface Logger {

    void log(int priority, String tag, String msg);
}
