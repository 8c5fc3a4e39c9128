/*
 * Holds one shared list of frame image paths for a video. fetchSuggestions empties the list and
 * asks VideoFileManager to extract frames, adding each saved path as its callback arrives, so
 * getItems returns the live list as it fills.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class SuggestionCache {

    public static volatile SuggestionCache instance = null;
    public List<String> items = new ArrayList<>();

    public static SuggestionCache getInstance() {
        if (null == instance) {
            synchronized (SuggestionCache.class) {
                if (null == instance) {
                    instance = new SuggestionCache();
                }
            }
        }
        return instance;
    }

    public List<String> getItems() {
        return items;
    }

    public void fetchSuggestions(String videoUrl, String cacheKey) {
        items.clear();
        VideoFileManager.getInstance().extractFrames(videoUrl, cacheKey, new VideoFileManager.FrameCallback() {
            @Override
            public void onFrameSaved(int index, String aabsolutePath) {
                // Frames with no path are skipped; the index is not used, so items follow arrival
                // order.
                if (null == aabsolutePath) {
                    return;
                }

                synchronized (items) {
                   items.add(aabsolutePath);
                }
            }
        });
    }
}
