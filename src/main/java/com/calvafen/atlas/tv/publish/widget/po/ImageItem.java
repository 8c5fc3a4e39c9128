package com.calvafen.atlas.tv.publish.widget.po;

import java.io.Serializable;
import java.util.Locale;

/**
 * One picture or video of the device's media, passed between the picker, preview and publish
 * screens (intent extra "image_item_key"). Two items are equal when they have the same path.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public String path;
    public String uriPath;
    public String mimeType;
    public int width;
    public int height;
    /** Length of a video in milliseconds; 0 for pictures. */
    public long duration;
    public long size;
    public long time;
    public boolean disabled;

    /**
     * Sets the file path; the MIME type follows from its extension when it is not known yet.
     */
    public void setPath(String path) {
        this.path = path;
        if (mimeType == null) {
            MimeType type = MimeType.fromPath(path);
            if (type != null) {
                mimeType = type.toString();
            }
        }
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The file to read the media from: the file path, else the content uri.
     */
    public String getSourcePath() {
        return path != null ? path : uriPath;
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    /**
     * Only the types MimeType names can be picked.
     */
    public boolean isSupported() {
        return MimeType.fromName(mimeType) != null;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * 1 landscape, -1 portrait, 0 square or unknown.
     */
    public int getWidthHeightType() {
        if (width <= 0 || height <= 0 || width == height) {
            return 0;
        }
        return width > height ? 1 : -1;
    }

    /**
     * The duration as "mm:ss" ("h:mm:ss" from one hour on).
     */
    public String getDurationFormat() {
        long seconds = Math.round(duration / 1000.0);
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
