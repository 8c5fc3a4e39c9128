/*
 * Drives recording from the main screen. setUp signs in, makes every media source report 4000 ms,
 * opens MainActivity and clicks the tab bar's centre frame, which must start RecordActivity. Each
 * test taps the progress view to start and again to stop. A take of about 4.2 s must reach
 * PreviewVideoActivity with an MP4 file that holds ftyp and moov boxes. A 1.2 s take is refused
 * with a toast, its file is gone and no next screen starts.
 */
package com.calvafen.atlas.tv.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** Recording: from the main screen's record button, a take written to an MP4 file, then the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the camera's frames are stored as JPEG pictures
public class RecordTest {
    private RecordActivity record;

    @Before
    public void setUp() {
        PublishRun.startSignedIn();
        // the device's player opens any take
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        MainActivity main = AppRun.launch(MainActivity.class);
        // the bar's centre frame, first child of the bar's root
        ((ViewGroup) main.findViewById(R.id.firstTabButton).getParent()).getChildAt(0).performClick();
        // AppRun.next yields the next started activity within 5 s; the cast fails setup if it is
        // anything else.
        record = (RecordActivity) AppRun.next(5000);
    }

    @Test
    public void takeOfFourSecondsIsWrittenAndPreviewed() throws Exception {
        record.findViewById(R.id.progress_view).performClick();
        // 4.2 s between the two taps clears the 3 s minimum with room to spare.
        AppRun.waitFor(() -> false, 4200);
        record.findViewById(R.id.progress_view).performClick();
        Activity preview = AppRun.next(10000);
        assertTrue(String.valueOf(preview), preview instanceof PreviewVideoActivity);
        // The preview gets the file through the same image_item_key extra that PublishTest hands
        // to the publish screen.
        ImageItem item = (ImageItem) preview.getIntent().getSerializableExtra("image_item_key");
        File file = new File(item.path);
        assertTrue(file.length() > 1000);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] type = new byte[4];
            // An MP4 opens with the ftyp box: a 4-byte size, then the 4-byte type, so bytes 4 to 7
            // spell "ftyp".
            in.seek(4);
            in.readFully(type);
            assertEquals("ftyp", new String(type, "US-ASCII"));
        }
        // the writer's index (moov) closes the file
        String bytes = new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(bytes.contains("moov"));
    }

    @Test
    public void takeShorterThanThreeSecondsIsDropped() {
        record.findViewById(R.id.progress_view).performClick();
        // 1.2 s, below the 3 s minimum.
        AppRun.waitFor(() -> false, 1200);
        record.findViewById(R.id.progress_view).performClick();
        AppRun.waitFor(() -> false, 500);
        assertEquals(record.getString(R.string.milliseconds_no_less_than_3s), ShadowToast.getTextOfLatestToast());
        // videoPath is where the activity writes the take; the dropped take's file must not
        // remain.
        assertFalse(new File(record.videoPath).exists());
        // No activity may follow within 300 ms.
        assertNull(AppRun.next(300));
    }
}
