/*
 * Works through the pending download rows on one worker thread at a time. onStartCommand starts a
 * worker unless one is alive, and the worker drains runPending. runPending takes the oldest
 * pending row, marks it running and lets download stream the body to disk while writing byte
 * counts back, then stores the final status. The service's monitor guards lastStartId and worker.
 * Under that lock the worker decides whether another start arrived while it ran, and either loops
 * again or stops the service.
 */
package com.cysavo.download;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import base.download.common.DownloadConstants;

/**
 * Runs the pending rows of DownloadProvider one after the other: fetches each row's uri into its
 * savepath, keeping total_bytes/current_bytes and the status (192 running, 200 done, 491 failed)
 * up to date. Stops itself when nothing is pending.
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    private Thread worker;
    /**
     * The latest start id seen. The worker compares it with the id it began with to notice starts
     * that came in during a pass.
     */
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (worker == null || !worker.isAlive()) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    int handledId = lastStartId;
                    while (true) {
                        runPending();
                        synchronized (DownloadService.this) {
                            // No start arrived since this pass began, so the worker clears itself
                            // and stops with that id. Because onStartCommand holds the same lock,
                            // a later start sees worker as null and launches a fresh thread.
                            if (handledId == lastStartId) {
                                worker = null;
                                stopSelf(handledId);
                                return;
                            }
                            handledId = lastStartId;
                        }
                    }
                }
            }, TAG);
            worker.start();
        }
        return START_NOT_STICKY;
    }

    private void runPending() {
        while (true) {
            long id;
            String uri;
            String savePath;
            // Only the lowest _id row still pending is read, and the cursor is closed before the
            // network work. Rows added during a download are picked up by the next query.
            Cursor c = getContentResolver().query(DownloadConstants.CONTENT_URI,
                    new String[]{"_id", "uri", "savepath"}, "status=?",
                    new String[]{String.valueOf(DownloadConstants.STATUS_PENDING)}, "_id");
            if (c == null) {
                return;
            }
            try {
                if (!c.moveToFirst()) {
                    return;
                }
                id = c.getLong(0);
                uri = c.getString(1);
                savePath = c.getString(2);
            } finally {
                c.close();
            }
            Uri row = Uri.withAppendedPath(DownloadConstants.CONTENT_URI, String.valueOf(id));
            update(row, "status", DownloadConstants.STATUS_RUNNING);
            boolean ok = download(row, uri, savePath);
            ContentValues done = new ContentValues();
            done.put("status", ok ? DownloadConstants.STATUS_SUCCESS : DownloadConstants.STATUS_ERROR);
            done.put("completed", ok ? 1 : 0);
            done.put("lastmod", System.currentTimeMillis());
            // A null uri or savepath, a non-2xx reply and an IOException all end as the error
            // status with completed 0. lastmod takes the current time in milliseconds.
            getContentResolver().update(row, done, null, null);
        }
    }

    private boolean download(Uri row, String uri, String savePath) {
        if (uri == null || savePath == null) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // Integer division keeps only the class of the code: 206 gives 2 and passes, while 404
            // gives 4 and fails.
            if (conn.getResponseCode() / 100 != 2) {
                return false;
            }
            // getContentLength is -1 when the length is unknown, and that -1 is stored as
            // total_bytes.
            long total = conn.getContentLength();
            update(row, "total_bytes", total);
            File file = new File(savePath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long current = 0;
            long lastReport = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Progress goes to the provider about every 256 KiB rather than on each 16 KiB
                    // read. Sixteen full reads reach 262144 bytes and trigger one write.
                    if (current - lastReport >= 256 * 1024) {
                        update(row, "current_bytes", current);
                        lastReport = current;
                    }
                }
            }
            // Writes the exact final count, since the last in-loop report can trail it by less
            // than 256 KiB.
            update(row, "current_bytes", current);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "download " + uri, e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void update(Uri row, String column, long value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        getContentResolver().update(row, values, null, null);
    }
}
