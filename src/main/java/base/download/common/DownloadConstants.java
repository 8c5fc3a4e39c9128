package base.download.common;

import android.net.Uri;

/**
 * The downloads table of DownloadProvider (authority "dreamdownloads") and its status codes.
 */
public class DownloadConstants {
    public static final Uri CONTENT_URI = Uri.parse("content://dreamdownloads/download");

    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_ERROR = 491;
}
