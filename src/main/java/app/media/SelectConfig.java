package app.media;

/**
 * The picker's limits: one MP4 video of 3 s to 5 min, no camera tile, no cropping.
 */
public class SelectConfig {

    private int maxCount = 1;
    private int minCount = 1;
    private boolean showCamera = false;
    private boolean enableCrop = false;
    /** Longest video in milliseconds. */
    private long maxSize = 5 * 60 * 1000L;
    /** Shortest video in milliseconds. */
    private long minSize = 3 * 1000L;

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public long getMinSize() {
        return minSize;
    }
}
