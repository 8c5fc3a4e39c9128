/*
 * Exercises the chat screen end to end. Our texts go out through message/send and are checked in
 * the backend's stub inbox. The other account's lines arrive through the IM client and are checked
 * on screen or in the chat adapter. Each test opens the chat from the messages tab after anna has
 * sent a first line, so the chat starts with that line. The later tests cover reports, the
 * backend's refusals, and paging back through history stored locally before the chat opens.
 */
package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ChatMeItemBinding;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.databinding.ChatFriendItemBindingImpl;
import com.calvafen.atlas.tv.personal.OtherActivity;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.zalnelor.im.db.IMMessageDBUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** Chat with another account: its messages come in through the IM client, ours go out by message/send. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ImAccount me;
    private ImAccount anna;

    /**
     * Registers two fresh accounts that follow each other. No chat is opened here, because each
     * test picks its own first line and one test stores history beforehand.
     */
    @Before
    public void setUp() {
        AppRun.start();
        me = ImAccount.register();
        anna = ImAccount.register();
        me.follow(anna);
        anna.follow(me);
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        // Sets the text and taps send in one go; callers check the row's status themselves.
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** Pulls the list down from its top, as a user asks for older messages. */
    private static void pullDown(ChatActivity chat) {
        ((RecyclerView) chat.findViewById(R.id.lv_message)).scrollToPosition(0);
        // Lets the scrolled list lay out before any touch lands on it.
        ImScreens.frame();
        View layout = chat.findViewById(R.id.refresh_layout);
        // All events share one down time; their event times run 100, 300, 500 and 600 ms after it.
        long t = SystemClock.uptimeMillis();
        // A downward drag at x 100: down at y 100, moves to y 300 and y 500, then up at y 500, 400
        // pixels in all.
        for (int y : new int[]{100, 300, 500}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        // One more frame so the refresh started by the drag gets to run.
        ImScreens.frame();
    }

    @Test
    public void textGoesToTheOtherAccountAndItsReplyShows() {
        ChatActivity chat = ImScreens.openChat(me, anna, "hello from anna");
        assertTrue(AppRun.texts(chat).toString(), AppRun.waitFor(() -> ImScreens.shows(chat, "hello from anna"), 3000));
        send(chat, "hi anna");
        // Waits for my row to reach status 2 before reading anna's inbox.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && ImScreens.lastRow(chat).getStatus() == 2, 5000));
        assertTrue(AppRun.get("_stub/inbox?uid=" + anna.uid), AppRun.get("_stub/inbox?uid=" + anna.uid).contains("hi anna"));
        // Anna's reply arrives through the IM client, so the wait allows up to 10 seconds.
        anna.sendText(me, "nice to hear");
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(chat, "nice to hear"), 10000));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myTextRowShowsItsText() {
        ChatActivity chat = ImScreens.openChat(me, anna, "what's new");
        send(chat, "a new song");
        RecyclerView rows = chat.findViewById(R.id.lv_message);
        // Two rows: anna's first line at position 0 and my text at position 1.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 2, 5000));
        ChatMeItemBinding row = ((BaseRecycleViewHolder<ChatMeItemBinding>) rows.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("a new song", row.textContent.getText().toString());
        assertTrue(row.textContent.isShown());
        // A text row shows only textContent, none of the bubble, image or emoji views.
        assertFalse(row.bubble.isShown() || row.image.isShown() || row.emojiImage.isShown());
    }

    @Test
    public void aRefusedMessageKeepsTheBackendsCode() {
        ChatActivity chat = ImScreens.openChat(me, anna, "one more thing");
        // Anna reports me first, so the backend refuses my next message to her.
        anna.call("report/add", "uid=" + me.uid + "&reason=spam&type=user");
        send(chat, "are you still there");
        // The refusal code from the backend, 10120, becomes the row's status, and the text never
        // reaches anna's inbox.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && ImScreens.lastRow(chat).getStatus() == 10120, 5000));
        assertTrue(!AppRun.get("_stub/inbox?uid=" + anna.uid).contains("are you still there"));
    }

    @Test
    public void reportFromTheTitleReachesTheBackend() {
        ChatActivity chat = ImScreens.openChat(me, anna, "buy cheap followers");
        chat.findViewById(R.id.sub_title_img).performClick();
        // The fourth entry of the report reasons; tapText clicks the sheet item that holds this
        // text.
        String reason = chat.getResources().getStringArray(R.array.action_sheet_report_reasons)[3];
        ImScreens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason);
        assertTrue(AppRun.waitFor(() -> chat.getString(R.string.report_done).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // the backend refuses the reported account's messages to the reporter
        assertEquals(10120, anna.sendText(me, "still here").get("errno").getAsInt());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void tappingTheFriendsMessageOpensTheirPage() {
        ChatActivity chat = ImScreens.openChat(me, anna, "see my page");
        RecyclerView rows = chat.findViewById(R.id.lv_message);
        // Only anna's line is in the list, at position 0.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 1, 5000));
        ((BaseRecycleViewHolder<ChatFriendItemBindingImpl>) rows.findViewHolderForAdapterPosition(0)).binding.contentFrame.performClick();
        Activity page = AppRun.next(5000);
        assertTrue(String.valueOf(page), page instanceof OtherActivity);
        // The page shows anna's nickname, so it is her page that opened.
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(page, anna.nickname), 5000));
    }

    @Test
    public void pagingBackShowsALateMessageOnce() {
        // an hour ago anna wrote 30 lines; one she wrote before them came in last (page size 30)
        IMMessageDBUtil store = new IMMessageDBUtil(RuntimeEnvironment.getApplication(), me.uid);
        long hourAgo = System.currentTimeMillis() / 1000 * 1000 - 3600_000;
        for (int i = 1; i <= 31; i++) {
            // For i from 1 to 30, n runs 1 to 30; i = 31 gives n = 0, which is inserted last but
            // carries the oldest time.
            int n = i % 31; // stored last: line 0, the oldest
            PrivateMessageBeen line = new PrivateMessageBeen();
            line.setSenderId(anna.uid);
            line.setTargetId(me.uid);
            line.setContentType(400);
            line.setStatus(2);
            line.setContent("line " + n);
            line.setSendTime(hourAgo + n * 1000);
            store.insertMessage(line);
        }
        ChatActivity chat = ImScreens.openChat(me, anna, "line 31");
        int shown;
        // Each pass records the count and pulls once. The loop stops when a pull added nothing, so
        // the last pull confirms there is no older page.
        do {
            shown = chat.chatAdapter.getItems().size();
            pullDown(chat);
        } while (chat.chatAdapter.getItems().size() > shown);
        List<String> lines = chat.chatAdapter.getItems().stream().map(PrivateMessageBeen::getContent).collect(Collectors.toList());
        for (int i = 0; i <= 31; i++) {
            assertEquals(lines.toString(), 1, Collections.frequency(lines, "line " + i));
        }
    }
}
