/*
 * Robolectric tests of the download provider, which takes rows through the ContentResolver and
 * reports each row's status column. An insert is expected to ask for DownloadService, which
 * Robolectric only records, so the first test starts that service itself and waits until the row
 * shows success and the savepath file has bytes. The second test checks that a row with only a uri
 * is still pending, and that another path under the same authority gets null.
 */
package com.cysavo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.calvafen.atlas.tv.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import base.download.common.DownloadConstants;

/** The download provider (authority "dreamdownloads") and the service that carries its rows out. */
@RunWith(RobolectricTestRunner.class)
public class DownloadProviderTest {
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
    }

    /**
     * Queries only the status column of one row. moveToFirst is asserted so that a missing row
     * fails the test instead of reading an empty cursor, and try-with-resources closes the cursor.
     */
    private int status(Uri row) {
        try (Cursor c = resolver.query(row, new String[]{"status"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }

    @Test
    public void insertedRowIsPendingThenDownloaded() {
        File target = new File(app.getExternalFilesDir(null), "page.html");
        ContentValues values = new ContentValues();
        values.put("uri", AppRun.backend() + "h5/about");
        values.put("savepath", target.getPath());
        values.put("title", "about");
        values.put("destination", 0);
        Uri row = resolver.insert(DownloadConstants.CONTENT_URI, values);
        assertNotNull(row);
        assertEquals(DownloadConstants.STATUS_PENDING, status(row));

        // Robolectric does not run a started service; it keeps the Intent. That Intent must name
        // DownloadService, and it is then used to build and start the service by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        // The result of waitFor is ignored: if 5000 ms pass first, the assertion below is what
        // fails.
        AppRun.waitFor(() -> status(row) == DownloadConstants.STATUS_SUCCESS, 5000);
        assertEquals(DownloadConstants.STATUS_SUCCESS, status(row));
        assertTrue(target.length() > 0);
    }

    @Test
    public void rowWithoutDestinationOrUnknownUri() {
        ContentValues values = new ContentValues();
        values.put("uri", AppRun.backend() + "h5/about");
        Uri row = resolver.insert(DownloadConstants.CONTENT_URI, values);
        assertNotNull(row);
        assertEquals(DownloadConstants.STATUS_PENDING, status(row));
        assertNull(resolver.insert(Uri.parse("content://dreamdownloads/other"), values));
    }
}
