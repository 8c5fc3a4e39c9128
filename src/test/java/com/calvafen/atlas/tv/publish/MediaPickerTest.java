/*
 * Tests the video picker opened from the record screen's album button. A test ContentProvider
 * registered under the media authority answers queries from a static row list, which setUp refills
 * with one mp4 and one 3gp file. ShadowMediaPlayer reports 4 s for any source. The selector's grid
 * is measured and laid out by hand so its cells exist, then cells are tapped by position, matching
 * the order the rows were added.
 */
package com.calvafen.atlas.tv.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.publish.widget.MediaSelectorFragment;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picking a video of the device from the record screen's album button, then its preview. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    /** The device's media store: one row per file put in {@link #files}. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates sees it; setUp clears it first, so
         * each test sees only its own two rows.
         */
        static final List<Object[]> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever projection the caller asks for, so each row's values must
            // follow that order; selection, args and sort order are ignored and every row is
            // returned.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : files) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private RecordActivity record;

    @Before
    public void setUp() throws Exception {
        PublishRun.startSignedIn();
        // Every media source is reported as 4000 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        DeviceMedia.files.clear();
        addFile(1, "holiday.mp4", "video/mp4", 2048);
        addFile(2, "clip.3gp", "video/3gpp", 2048);
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        MainActivity main = AppRun.launch(MainActivity.class);
        ((android.view.ViewGroup) main.findViewById(R.id.firstTabButton).getParent()).getChildAt(0).performClick();
        record = (RecordActivity) AppRun.next(5000);
    }

    private static void addFile(long id, String name, String mime, int bytes) throws Exception {
        // Each file is written with the given number of zero bytes, and the row records its path
        // and that size.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // _id, _data, mime_type, width, height, duration, _size, date_modified, bucket_id, bucket_display_name
        DeviceMedia.files.add(new Object[]{id, file.getPath(), mime, 720, 1280, 4000L, (long) bytes, id, "cam", "Camera"});
    }

    /** The album button opens the selector; the grid of the "all" tab once loaded. */
    private RecyclerView openSelector() {
        record.findViewById(R.id.btn_local).performClick();
        // One-element array lets the lambda store the grid it found, since a lambda can't assign a
        // local variable.
        RecyclerView[] grid = new RecyclerView[1];
        // Polls for up to 5 s; on timeout the slot stays null and null is returned.
        AppRun.waitFor(() -> (grid[0] = gridWithItems()) != null, 5000);
        return grid[0];
    }

    private RecyclerView gridWithItems() {
        // Returns null while the fragment or its view doesn't exist yet, so the poll keeps
        // waiting.
        if (record.mediaSelector == null || record.mediaSelector.getView() == null) return null;
        // Looks the grid up from the root view, as it may sit outside the fragment's own view.
        View view = record.mediaSelector.getView().getRootView().findViewById(R.id.media_recyclerView);
        if (!(view instanceof RecyclerView)) return null;
        RecyclerView grid = (RecyclerView) view;
        // Robolectric performs no real layout, so the grid is measured and laid out at 1080 by
        // 1920 to create its child cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Two cells mean both device files are shown.
        return grid.getChildCount() >= 2 ? grid : null;
    }

    private static void tapCell(RecyclerView grid, int index) {
        // The click handler sits on the cell's inner content view, not on the cell itself.
        grid.getChildAt(index).findViewById(R.id.rl_picker_content).performClick();
    }

    @Test
    public void pickedVideoGoesToThePreview() {
        RecyclerView grid = openSelector();
        tapCell(grid, 0);
        // Fixed 100 ms pause lets the pick register before confirming.
        AppRun.waitFor(() -> false, 100);
        record.mediaSelector.getView().findViewById(R.id.confirmButton).performClick();
        Activity preview = AppRun.next(3000);
        assertTrue(String.valueOf(preview), preview instanceof PreviewVideoActivity);
        // Cell 0 is the first row added, holiday.mp4.
        assertTrue(((ImageItem) preview.getIntent().getSerializableExtra("image_item_key")).path.endsWith("holiday.mp4"));
    }

    @Test
    public void onlyMp4CanBePickedAndConfirmNeedsAPick() {
        RecyclerView grid = openSelector();
        // Cell 1 is clip.3gp; tapping it must toast that the format is unsupported and pick
        // nothing.
        tapCell(grid, 1);
        assertEquals(record.getString(R.string.video_format_unsuppported), ShadowToast.getTextOfLatestToast());
        record.mediaSelector.getView().findViewById(R.id.confirmButton).performClick();
        // With nothing picked, confirm must start no activity within 200 ms.
        assertNull(AppRun.next(200));
    }
}
