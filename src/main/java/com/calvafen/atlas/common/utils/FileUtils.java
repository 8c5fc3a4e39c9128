/*
 * Resolves storage for the app: a named working directory, the file path behind file, document and
 * content uris, JPEG saves into the MediaStore images collection, and recursive deletion. getPath
 * sorts a uri by scheme and then by document authority, and hands every content lookup to
 * queryData, which reads the DATA column. getDirectory takes its context from
 * BaseApplication.getContext() rather than from the caller. No state is kept between calls.
 */
package com.calvafen.atlas.common.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.calvafen.atlas.common.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's working directories, paths behind content uris, and saving pictures to the gallery.
 */
public class FileUtils {

    /**
     * The directory {@code name} under the app's external files directory (its internal files
     * directory when no external storage is mounted). It is created when missing.
     */
    public static File getDirectory(String name) {
        Context context = BaseApplication.getContext();
        // getExternalFilesDir(null) returns null when shared storage is unavailable, which is why
        // the internal files directory is the fallback.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file path behind {@code uri} (file, media-store or document uri), or null when none
     * can be found.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Document uris exist only from KitKat on, and the form of their document id depends on
        // the provider authority checked below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids have the form "primary:DCIM/a.jpg". Only the primary volume
                // is mapped, here to externalStorage/DCIM/a.jpg. Any other volume gives null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + File.separator + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download ids must be numeric row ids, which are appended to the public
                    // downloads uri. A non-numeric id ends in null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids have the form "image:42". The prefix picks the MediaStore collection,
                // and 42 is matched against _ID. An unknown prefix gives null.
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Any other content uri is queried directly for its DATA column.
            return queryData(context, uri, null, null);
        }
        return null;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor. A null cursor or an empty result gives null, and a
        // runtime failure in the provider is logged and also gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider does not expose the DATA column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            Logger.e("FileUtils", "query " + uri + ": " + e);
        }
        return null;
    }

    /**
     * Saves {@code bitmap} as a JPEG into the shared pictures collection.
     *
     * @return whether it was written
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds with a .jpg suffix.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            // insert creates the gallery row first and returns its uri, or null when the provider
            // refuses it.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // 100 is the highest JPEG quality. A missing stream or a failed compress deletes
                // the inserted row, so no empty entry stays in the gallery.
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    resolver.delete(uri, null, null);
                    return false;
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.e("FileUtils", "saveImageToGallery: " + e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return false;
        }
    }

    /**
     * Deletes the directory at {@code path} with everything in it.
     */
    public static boolean deleteDir(String path) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        // A path that does not exist gives false.
        if (!file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so a plain file skips the loop and is deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a non-empty directory. Their
                // results are ignored, so only the final delete decides the return value.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
