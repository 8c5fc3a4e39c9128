/*
 * Drives the publish screen against a signed-in backend session. setUp keeps the session token,
 * and openPublish writes a file of random bytes and starts PublishVideoActivity with the extras
 * the preview passes. The first test picks a topic in the dialog, answers the province picker over
 * EventBus, types a description and publishes. It then reads the profile's feed list through
 * myVideos before and after, so the count difference isolates the new video whose fields it
 * checks. The second test publishes a zero-byte file and expects the upload's error toast while
 * the screen stays open.
 */
package com.calvafen.atlas.tv.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.samecity.activity.ChangeProvincesActivity;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.util.AppConfigCache;

/** Publishing a take: cover, chunked upload, video/add; the video then shows on the profile. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Session token from PublishRun.startSignedIn; myVideos appends it to the profile query.
     */
    private String token;

    @Before
    public void setUp() {
        token = PublishRun.startSignedIn();
    }

    /** As the preview's next step opens it. */
    private PublishVideoActivity openPublish(int bytes) throws Exception {
        // The file sits in the app's external files dir and is named by its size, so the zero-byte
        // take and the larger take get separate paths.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "take" + bytes + ".mp4");
        byte[] data = new byte[bytes];
        // The fixed seed 7 gives the same bytes on every run; only the file's length matters to
        // the checks.
        new Random(7).nextBytes(data);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(data);
        }
        // The item carries only the path; width, height and duration travel as separate intent
        // extras.
        ImageItem item = new ImageItem();
        item.setPath(video.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class)
                .putExtra("key_video_width", 720).putExtra("key_video_height", 1280)
                .putExtra("key_video_duration", 4000).putExtra("image_item_key", item);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test clicks them.
        return Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
    }

    @Test
    public void publishedVideoWithTopicShowsOnTheProfile() throws Exception {
        // the start saves the official topics (config topic_official_list)
        AppRun.launch(SplashActivity.class);
        // Publishing needs the official topic list, so this waits up to 15 s for the splash to put
        // it in AppConfigCache.
        assertTrue(AppRun.waitFor(() -> AppConfigCache.getInstance().getTopicList() != null, 15000));
        // Baseline count: after publishing, the list must be exactly one longer.
        int before = myVideos().size();
        // 1536 * 1024 = 1,572,864 bytes, a non-empty take, unlike the zero-byte one in the last
        // test.
        PublishVideoActivity publish = openPublish(1536 * 1024);

        Button topicButton = publish.findViewById(R.id.add_topic);
        assertEquals(View.VISIBLE, topicButton.getVisibility());
        topicButton.performClick();
        // The condition never holds, so this only lets 100 ms pass while the dialog fragment is
        // added.
        AppRun.waitFor(() -> false, 100);
        DialogFragment dialog = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("SelectCoverDialog");
        RecyclerView topics = dialog.getView().findViewById(R.id.itemList);
        // Measuring and laying out the list at 1080×800 makes the RecyclerView bind its first
        // rows, so getChildAt(0) has a row to click.
        topics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 1080, 800);
        topics.getChildAt(0).findViewById(R.id.rl_topic_content).performClick();
        AppRun.waitFor(() -> false, 100);
        // The first row is expected to be the Travel topic, and the button then shows it with a
        // leading #.
        assertEquals("#Travel", topicButton.getText().toString());

        // the province: its picker page 212 answers with event 926
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // textView searches the whole decor view for the row whose text equals the province label
        // exactly.
        textView(publish.getWindow().getDecorView(), publish.getString(R.string.publish_change_province)).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangeProvincesActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(212, picker.getIntExtra("INTENT_PAGE", 0));
        // The picker itself is never driven: the test posts the result event with the province
        // name, and the screen updates from the bus.
        EventBus.getDefault().post(new CallMessageEvent(926, "广西"));
        AppRun.waitFor(() -> false, 50);
        // The message argument prints every text on screen, so a failure shows what the screen
        // holds.
        assertTrue(AppRun.texts(publish).toString(), AppRun.texts(publish).toString().contains("广西"));

        ((EditText) publish.findViewById(R.id.video_desc)).setText("my first take");
        // the screen drops a tap within 500 ms of the topic tap (TimeUtils.isDoubleClick): a user's pause
        AppRun.waitFor(() -> false, 500);
        publish.findViewById(R.id.publish_video_btn).performClick();
        // The activity finishing is the sign that the whole publish succeeded; 10 s bounds the
        // upload.
        assertTrue(AppRun.waitFor(publish::isFinishing, 10000));

        JsonArray feeds = myVideos();
        assertEquals(before + 1, feeds.size());
        JsonObject video = null;
        for (int i = 0; i < feeds.size(); i++) {
            JsonObject v = feeds.get(i).getAsJsonObject().getAsJsonObject("feed");
            // The description typed as "my first take" is looked up as "myfirsttake", so the
            // stored title is expected without its spaces; if several entries match, the last one
            // is kept.
            if (v.has("title") && "myfirsttake".equals(v.get("title").getAsString())) video = v;
        }
        assertTrue(feeds.toString(), video != null);
        // The stored topic has no # prefix, unlike the button text.
        assertEquals("Travel", video.getAsJsonArray("topic").get(0).getAsString());
        // 4000 is the key_video_duration extra passed in openPublish.
        assertEquals(4000, video.get("duration").getAsInt());
        assertTrue(video.get("mp4").getAsString().contains("files/"));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string;
     * returns the first match in child order, or null. Buttons match too, since they are
     * TextViews.
     */
    private static View textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The profile's list of the QA user's videos, newest first. */
    private JsonArray myVideos() {
        // Profile query with type=2 and the fixed uid; the data.feeds array of {feed: …} objects
        // is returned as it stands.
        return JsonParser.parseString(AppRun.get("video/getVideo?type=2&uid=666666&token=" + token))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("feeds");
    }

    @Test
    public void emptyFileIsRefusedByTheUploadTask() throws Exception {
        PublishVideoActivity publish = openPublish(0);
        publish.findViewById(R.id.publish_video_btn).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // The toast has to contain "bad filesize", the upload's answer to an empty file.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("bad filesize"));
        // A failed upload leaves the screen open.
        assertFalse(publish.isFinishing());
        // The button shows the publish_short_description string again.
        assertEquals(publish.getString(R.string.publish_short_description),
                ((android.widget.Button) publish.findViewById(R.id.publish_video_btn)).getText().toString());
    }
}
