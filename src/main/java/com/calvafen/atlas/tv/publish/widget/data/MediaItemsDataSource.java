/*
 * Loads the items of one ImageSet, filtered by MIME type, on the executor shared with
 * MediaSetsDataSource, and delivers them with that set on the main thread. The usual order is
 * create, then setMimeTypes if needed, then load. mimeTypes defaults to every MimeType. It is read
 * when the background task runs, not when load is called.
 */
package com.calvafen.atlas.tv.publish.widget.data;

import android.content.Context;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.publish.widget.po.ImageSet;
import com.calvafen.atlas.tv.publish.widget.po.MimeType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Loads the items of one media folder (all media when the set has no id), newest first.
 */
public class MediaItemsDataSource {

    private final Context context;
    private final ImageSet set;
    private Set<MimeType> mimeTypes = MimeType.ofAll();

    private MediaItemsDataSource(Context context, ImageSet set) {
        // Only the application context is kept, so a task still waiting in the executor does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
        this.set = set;
    }

    public static MediaItemsDataSource create(Context context, ImageSet set) {
        return new MediaItemsDataSource(context, set);
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    /**
     * Queries off the main thread; the listener is called on the main thread.
     */
    public void load(final OnItemsLoadedListener listener) {
        MediaStoreQuery.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> items = new ArrayList<>();
                // A null set and a set with a null id both query every bucket, and the "全部" set
                // built by MediaSetsDataSource has a null id.
                for (MediaStoreQuery.Row row : MediaStoreQuery.query(context, mimeTypes, set == null ? null : set.id)) {
                    items.add(row.item);
                }
                // The list is complete before it is posted, and the main-thread runnable only
                // hands it on.
                MediaStoreQuery.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The query runs even when listener is null; its result is then dropped.
                        if (listener != null) {
                            listener.onItemsLoaded(items, set);
                        }
                    }
                });
            }
        });
    }

    public interface OnItemsLoadedListener {
        void onItemsLoaded(ArrayList<ImageItem> items, ImageSet set);
    }
}
