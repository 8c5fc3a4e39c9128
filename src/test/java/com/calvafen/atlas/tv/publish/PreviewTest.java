/*
 * Opens PreviewVideoActivity directly with an intent built like the record screen's, on a file
 * written in setUp and registered with ShadowMediaPlayer. It then checks playback, pausing and the
 * hand-off to the publish form. openPreview waits until next step is enabled, the sign that the
 * player is ready; a wait of 0 returns at once. Tests that need the player to stall or fail
 * register different info or an exception for the same path before opening.
 */
package com.calvafen.atlas.tv.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The preview of a take: it plays, a tap pauses it, next step goes on to the publish form. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * 4 KiB of zero bytes; the content is not read, as the player shadow answers by path.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        PublishRun.startSignedIn();
        video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "take.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        // the device's player knows the file: 5 s of video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** As RecordActivity opens it: the take's item under "image_item_key". */
    private PreviewVideoActivity openPreview(long waitReadyMillis) {
        ImageItem item = new ImageItem();
        item.setPath(video.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class).putExtra("image_item_key", item);
        PreviewVideoActivity preview = Robolectric.buildActivity(PreviewVideoActivity.class, intent).setup().get();
        // Next step's enabled state marks the player as ready; with 0 ms the caller inspects the
        // screen at once.
        AppRun.waitFor(() -> preview.findViewById(R.id.next_step).isEnabled(), waitReadyMillis);
        return preview;
    }

    @Test
    public void playsPausesOnTapAndGoesOnToPublish() {
        PreviewVideoActivity preview = openPreview(3000);
        IjkVideoView player = preview.findViewById(R.id.video_view);
        assertTrue(player.isPlaying());
        player.performClick();
        // A tap on the video pauses it and shows the large pause icon; a second tap resumes.
        assertTrue(!player.isPlaying());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.img_pause_big).getVisibility());
        player.performClick();
        assertTrue(player.isPlaying());

        preview.findViewById(R.id.next_step).performClick();
        Activity publish = AppRun.next(3000);
        assertTrue(String.valueOf(publish), publish instanceof PublishVideoActivity);
        // The publish form must get the duration the player reports, 5000 ms from the registered
        // info.
        assertEquals(5000, publish.getIntent().getIntExtra("key_video_duration", 0));
        assertEquals(video.getPath(), ((ImageItem) publish.getIntent().getSerializableExtra("image_item_key")).path);
    }

    @Test
    public void nextStepWaitsForThePlayer() {
        // Re-registering the path with a preparation delay of -1 replaces the earlier info, so the
        // player never finishes preparing and next step stays disabled.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, -1));
        PreviewVideoActivity preview = openPreview(0);
        assertTrue(!preview.findViewById(R.id.next_step).isEnabled());
    }

    @Test
    public void fileThatIsNoVideoLeavesTheScreenUpWithNextStepDisabled() throws Exception {
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write("not a video".getBytes("US-ASCII"));
        }
        // the device's player can't read it
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("setDataSource failed"));
        // Opening must neither crash nor close the screen when the player can't read the source.
        PreviewVideoActivity preview = openPreview(0);
        // the host draws no TextureView: its surface comes as after a device's first frame
        TextureView texture = (TextureView) ((IjkVideoView) preview.findViewById(R.id.video_view)).getRenderView();
        // Running the listener by hand triggers what the view does once a surface exists, here
        // with a source that fails to open; the screen must still stay up with next step off.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 360, 640);
        assertFalse(preview.isFinishing());
        assertFalse(preview.findViewById(R.id.next_step).isEnabled());
    }
}
