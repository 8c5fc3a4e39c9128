/*
 * Reads media rows for the data sources. It builds a selection with placeholders from the MIME
 * types and an optional bucket id, and queries MediaUris.externalFilesUri with PROJECTION, sorted
 * by modification time descending. Each cursor row becomes an ImageItem plus its bucket id and
 * name. EXECUTOR and MAIN are shared: both data sources run their queries on EXECUTOR and post
 * results through MAIN.
 */
package com.calvafen.atlas.tv.publish.widget.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.publish.media.MediaUris;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.publish.widget.po.MimeType;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads pictures and videos of the given types from MediaStore's files table, newest first. The
 * data sources run it off the main thread and deliver on it.
 */
class MediaStoreQuery {

    /**
     * A single thread runs queries from both data sources one after another, in the order they
     * were submitted, never in parallel.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Columns are read by index in query, so this order must match getLong(0) through
     * getString(9).
     */
    static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            "duration",
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_MODIFIED,
            "bucket_id",
            "bucket_display_name"
    };

    /**
     * Rows of the given bucket (all buckets when bucketId is null).
     */
    static ArrayList<Row> query(Context context, Set<MimeType> mimeTypes, String bucketId) {
        ArrayList<Row> rows = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        // Rows with size 0 or less are left out.
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0");
        // A null or empty set applies no type filter at all.
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            selection.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
            int i = 0;
            for (MimeType type : mimeTypes) {
                // One placeholder per type, with values passed as arguments. For example, {JPEG,
                // PNG} appends "mime_type IN (?,?)" with args "image/jpeg" and "image/png", in the
                // set's iteration order.
                selection.append(i++ == 0 ? "?" : ",?");
                args.add(type.toString());
            }
            selection.append(")");
        }
        if (bucketId != null) {
            selection.append(" AND bucket_id=?");
            args.add(bucketId);
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaUris.externalFilesUri, PROJECTION, selection.toString(),
                    args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                Row row = new Row();
                ImageItem item = new ImageItem();
                item.id = cursor.getLong(0);
                // The MIME type is set before setPath, so setPath keeps the provider's value and
                // derives a type from the file extension only when the column is null.
                item.mimeType = cursor.getString(2);
                item.setPath(cursor.getString(1));
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.duration = cursor.getLong(5);
                item.size = cursor.getLong(6);
                item.time = cursor.getLong(7);
                row.item = item;
                row.bucketId = cursor.getString(8);
                row.bucketName = cursor.getString(9);
                rows.add(row);
            }
        } catch (RuntimeException e) {
            // no permission or no media provider: an empty result
        } finally {
            // The cursor is closed even when reading fails partway; rows read before the failure
            // stay in the returned list.
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }

    /**
     * An item plus the bucket fields that ImageItem does not have. The data sources use the bucket
     * fields to group or filter.
     */
    static final class Row {
        ImageItem item;
        String bucketId;
        String bucketName;
    }
}
