/*
 * Builds the picker's folder list from a single MediaStore query over all buckets, run on the
 * shared executor and delivered on the main thread. The rows come newest first, so buildSets takes
 * the first row it sees for each bucket as that bucket's cover. The leading "全部" set is marked
 * selected and counts and covers every row. Bucket sets follow in the order their newest items
 * appear.
 */
package com.calvafen.atlas.tv.publish.widget.data;

import android.content.Context;

import com.calvafen.atlas.tv.publish.widget.po.ImageSet;
import com.calvafen.atlas.tv.publish.widget.po.MimeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Loads the media folders: first the set of all media, then one set per MediaStore bucket,
 * each with its newest item as cover.
 */
public class MediaSetsDataSource {

    private final Context context;
    private Set<MimeType> mimeTypes = MimeType.ofAll();

    private MediaSetsDataSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MediaSetsDataSource create(Context context) {
        return new MediaSetsDataSource(context);
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    /**
     * Queries off the main thread; the listener is called on the main thread.
     */
    public void load(final OnSetsLoadedListener listener) {
        MediaStoreQuery.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // One query for all buckets is grouped in memory, instead of running one query per
                // bucket.
                final ArrayList<ImageSet> sets = buildSets(MediaStoreQuery.query(context, mimeTypes, null));
                MediaStoreQuery.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSetsLoaded(sets);
                        }
                    }
                });
            }
        });
    }

    private ArrayList<ImageSet> buildSets(ArrayList<MediaStoreQuery.Row> rows) {
        ArrayList<ImageSet> sets = new ArrayList<>();
        ImageSet all = new ImageSet();
        all.name = "全部";
        all.isSelected = true;
        sets.add(all);
        // Insertion order is kept, so folders are ordered by their newest item. For example, rows
        // A (bucket 1), B (bucket 2), C (bucket 1) give [全部 count 3, bucket 1 count 2 cover A,
        // bucket 2 count 1 cover B].
        LinkedHashMap<String, ImageSet> buckets = new LinkedHashMap<>();
        for (MediaStoreQuery.Row row : rows) {
            // The first row is the newest overall, so it becomes the cover of the all-media set.
            if (all.cover == null) {
                all.cover = row.item;
                all.coverPath = row.item.path;
            }
            all.count++;
            // Rows without a bucket id are counted in 全部 but belong to no folder.
            if (row.bucketId == null) {
                continue;
            }
            ImageSet set = buckets.get(row.bucketId);
            if (set == null) {
                set = new ImageSet();
                set.id = row.bucketId;
                set.name = row.bucketName;
                set.cover = row.item;
                set.coverPath = row.item.path;
                buckets.put(row.bucketId, set);
            }
            set.count++;
        }
        sets.addAll(buckets.values());
        return sets;
    }

    public interface OnSetsLoadedListener {
        void onSetsLoaded(ArrayList<ImageSet> sets);
    }
}
