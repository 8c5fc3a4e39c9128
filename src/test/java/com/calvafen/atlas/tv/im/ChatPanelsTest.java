/*
 * Drives the chat screen's emoji and more panels with Robolectric, then checks through the
 * backend's stub inbox what reached the other account. Each test taps a panel control and, where a
 * picker or camera intent is started, answers it itself. It then polls until the chat adapter's
 * last row reaches status 2 before reading the inbox. Helpers find the emoji grid by its column
 * count, feed a file to the album picker, and unwrap the nested JSON of anna's newest queued
 * message.
 */
package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionFollowedActivity;
import com.calvafen.atlas.tv.databinding.ChatMeItemBinding;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.widget.ChatViewLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The chat's panels: a large emoji, a picture from the album or the camera, a call to the friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatPanelsTest {
    private ImAccount me;
    private ImAccount anna;
    private ChatActivity chat;
    private ChatViewLayout panels;

    /**
     * Both accounts follow each other, and the chat opens already holding anna's one incoming
     * line. A message sent here therefore becomes adapter position 1, and the row count reaches 2.
     */
    @Before
    public void setUp() {
        AppRun.start();
        me = ImAccount.register();
        anna = ImAccount.register();
        me.follow(anna);
        anna.follow(me);
        chat = ImScreens.openChat(me, anna, "hello from anna");
        panels = chat.findViewById(R.id.chat_view_layout);
    }

    @Test
    public void largeEmojiGoesOutAsItsOwnMessage() {
        chat.findViewById(R.id.iv_emoji).performClick();
        assertTrue(AppRun.waitFor(() -> panels.emotionLayout.isShown(), 2000));
        // Switches to the second tab; the grid looked for next is the one with 4 columns.
        panels.emotionLayout.tabLayout.getChildAt(1).performClick();
        // A one-element array, because the lambda can only capture effectively final locals. The
        // condition stores the grid it finds here so it can be used after the wait.
        GridView[] grid = new GridView[1];
        // emojiGrid gives null until the page is attached, and a grid without children has not
        // laid out its items yet, so both keep the wait polling.
        assertTrue(AppRun.waitFor(() -> (grid[0] = emojiGrid(4)) != null && grid[0].getChildCount() > 0, 2000));
        // The emoji's text is read from the adapter before the click so it can be compared with
        // what the backend received.
        String code = ((Emoji) grid[0].getAdapter().getItem(0)).getText();
        grid[0].performItemClick(grid[0].getChildAt(0), 0, 0);
        // Status 2 on the last row is the point at which these tests read the inbox; until then
        // this polls for up to 5 seconds.
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 2, 5000));
        JsonObject sent = lastSentToAnna();
        // A large emoji goes out as its own message with contentType 4, its text being the whole
        // content.
        assertEquals(4, sent.get("contentType").getAsInt());
        assertEquals(code, sent.get("content").getAsString());
    }

    @Test
    public void smallEmojiGoesIntoTheTextAndOutWithIt() {
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("good night ");
        // Puts the cursor at the end, so the emoji is inserted after the existing text rather than
        // before it.
        input.setSelection(input.length());
        chat.findViewById(R.id.iv_emoji).performClick();
        GridView[] grid = new GridView[1];
        // No tab is tapped: the 7-column grid is found on the panel as it first shows.
        assertTrue(AppRun.waitFor(() -> (grid[0] = emojiGrid(7)) != null && grid[0].getChildCount() > 0, 2000));
        String code = ((Emoji) grid[0].getAdapter().getItem(2)).getText();
        grid[0].performItemClick(grid[0].getChildAt(2), 2, 2);
        // Tapping a small emoji only edits the input; nothing is sent until btn_send is tapped.
        assertEquals("good night " + code, input.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 2, 5000));
        // The emoji travels inside an ordinary text message, contentType 0.
        assertEquals(0, lastSentToAnna().get("contentType").getAsInt());
        assertEquals("good night " + code, lastSentToAnna().get("content").getAsString());
    }

    /** The emoji panel's grid of this many columns: 7 for the small emoji, 4 for the large. */
    private GridView emojiGrid(int columns) {
        // Only the pager's attached children are scanned, so a page not yet created is not found;
        // the first grid with the matching count wins.
        ViewPager pager = panels.emotionLayout.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof GridView && ((GridView) pager.getChildAt(i)).getNumColumns() == columns) {
                return (GridView) pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The chat content (contentType, content) of the last message the backend queued for anna. */
    private JsonObject lastSentToAnna() {
        // The last element of the stub inbox's data array is taken as the newest message; an empty
        // array makes get(-1) throw.
        JsonArray inbox = JsonParser.parseString(AppRun.get("_stub/inbox?uid=" + anna.uid)).getAsJsonObject().getAsJsonArray("data");
        // The entry's content is itself a JSON string and is parsed a second time.
        JsonObject message = JsonParser.parseString(inbox.get(inbox.size() - 1).getAsJsonObject().get("content").getAsString()).getAsJsonObject();
        // Its text field is a third JSON string holding the contentType and content the app built.
        return JsonParser.parseString(message.get("text").getAsString()).getAsJsonObject();
    }

    /** The more panel's album item, and the picker answering with this file. */
    private void pickFromAlbum(File picture) {
        // Opens the more panel; the first child of its first child is tapped as the album item.
        chat.findViewById(R.id.iv_more).performClick();
        ((View) ((android.view.ViewGroup) panels.morePluginView.getChildAt(0)).getChildAt(0)).performClick();
        // Robolectric records the started intent instead of opening a picker, so the test must
        // answer it.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK with a file uri, as if the picker had returned this picture.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void writePng(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a short fixed byte sequence, so the file is no longer empty.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
    }

    @Test
    public void albumPictureIsUploadedThenSent() throws IOException {
        File picture = new File(chat.getCacheDir(), "album.png");
        writePng(picture);
        pickFromAlbum(picture);
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 2, 5000));
        assertEquals(1, lastSentToAnna().get("contentType").getAsInt());
        assertEquals(ImScreens.lastRow(chat).getContent(), lastSentToAnna().get("content").getAsString());
        // The row holds an address under the backend's base rather than the local file's path, and
        // anna received that same string.
        assertTrue(ImScreens.lastRow(chat).getContent(), ImScreens.lastRow(chat).getContent().startsWith(AppRun.backend()));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aFailedUploadIsSentAgainFromItsResendIcon() throws IOException {
        // the first upload is of an empty file, which the backend refuses
        File picture = new File(chat.getCacheDir(), "later.png");
        // A zero-length file, which the first upload sends.
        picture.createNewFile();
        pickFromAlbum(picture);
        // The row settles on status 3 after that upload.
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 3, 5000));
        // The same file gets bytes before the retry, so the resend uploads a non-empty picture.
        writePng(picture);
        RecyclerView rows = chat.findViewById(R.id.lv_message);
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 2, 5000));
        ChatMeItemBinding row = ((BaseRecycleViewHolder<ChatMeItemBinding>) rows.findViewHolderForAdapterPosition(1)).binding;
        // avatarSide is the view tapped as the resend icon, and it must be visible on the failed
        // row.
        assertTrue(row.avatarSide.isShown());
        row.avatarSide.performClick();
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 2, 5000));
        assertEquals(ImScreens.lastRow(chat).getContent(), lastSentToAnna().get("content").getAsString());
    }

    @Test
    public void cameraShotIsUploadedThenSent() throws IOException {
        // Robolectric reports external storage as mounted for this test, set before the camera is
        // tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.iv_more).performClick();
        panels.morePluginView.cameraIcon.performClick();
        ShadowActivity.IntentForResult shot = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // No camera runs, so the test writes the photo itself to the path the panel chose when it
        // started the capture.
        try (FileOutputStream out = new FileOutputStream(panels.morePluginView.photoPath)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        // Null result data: the app must take the picture from photoPath, not from the returned
        // intent.
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(AppRun.waitFor(() -> ImScreens.lastRow(chat).getStatus() == 2, 5000));
        assertEquals(1, lastSentToAnna().get("contentType").getAsInt());
        assertEquals(ImScreens.lastRow(chat).getContent(), lastSentToAnna().get("content").getAsString());
    }

    @Test
    public void callFromTheChatShowsTheFeeThenOpensTheFriendsCallScreen() {
        chat.findViewById(R.id.iv_more).performClick();
        panels.morePluginView.callIcon.performClick();
        // The call tap first shows a dialog; the test waits for it to be showing, then confirms
        // with its sure button.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Activity call = AppRun.next(5000);
        assertTrue(String.valueOf(call), call instanceof ConnectionFollowedActivity);
    }
}
