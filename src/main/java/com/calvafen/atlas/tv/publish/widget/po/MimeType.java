/*
 * Lists the picture and video types the picker supports, each mapping one MIME name to its file
 * extensions. toString returns the MIME name, which MediaStoreQuery binds as selection arguments
 * and ImageItem stores as mimeType. fromName and fromPath map a name or a path back to a constant.
 * isVideo and isImage only test the prefix, so they accept types outside this enum too.
 */
package com.calvafen.atlas.tv.publish.widget.po;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * The media types the picker lists, each with its MIME name and file extensions.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    MKV("video/x-matroska", "mkv"),
    WEBM("video/webm", "webm"),
    AVI("video/avi", "avi");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /**
     * A prefix test, so "video/x-flv" counts as video even though no constant names it; null gives
     * false.
     */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /**
     * The type whose extension the path ends with, or null when none matches.
     */
    public static MimeType fromPath(String path) {
        // A path with no dot has no extension and gives null.
        if (path == null || path.lastIndexOf('.') < 0) {
            return null;
        }
        // Takes the text after the last dot, lowercased with the root locale: "IMG_1.JPG" gives
        // "jpg", which matches JPEG. "a.b/c" gives "b/c", which matches nothing.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType type : values()) {
            for (String e : type.extensions) {
                if (e.equals(ext)) {
                    return type;
                }
            }
        }
        return null;
    }

    public static MimeType fromName(String mimeType) {
        for (MimeType type : values()) {
            // The comparison ignores case, so "IMAGE/PNG" gives PNG; a null argument matches no
            // constant and gives null.
            if (type.mimeTypeName.equalsIgnoreCase(mimeType)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
