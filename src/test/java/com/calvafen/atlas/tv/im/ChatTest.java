package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ChatMeItemBinding;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.databinding.ChatFriendItemBindingImpl;
import com.calvafen.atlas.tv.personal.OtherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat with another account: its messages come in through the IM client, ours go out by message/send. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ImAccount me;
    private ImAccount anna;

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
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void textGoesToTheOtherAccountAndItsReplyShows() {
        ChatActivity chat = ImScreens.openChat(me, anna, "hello from anna");
        assertTrue(AppRun.texts(chat).toString(), AppRun.waitFor(() -> ImScreens.shows(chat, "hello from anna"), 3000));
        send(chat, "hi anna");
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && ImScreens.lastRow(chat).getStatus() == 2, 5000));
        assertTrue(AppRun.get("_stub/inbox?uid=" + anna.uid), AppRun.get("_stub/inbox?uid=" + anna.uid).contains("hi anna"));
        anna.sendText(me, "nice to hear");
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(chat, "nice to hear"), 10000));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void myTextRowShowsItsText() {
        ChatActivity chat = ImScreens.openChat(me, anna, "what's new");
        send(chat, "a new song");
        RecyclerView rows = chat.findViewById(R.id.lv_message);
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 2, 5000));
        ChatMeItemBinding row = ((BaseRecycleViewHolder<ChatMeItemBinding>) rows.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("a new song", row.textContent.getText().toString());
        assertTrue(row.textContent.isShown());
        assertFalse(row.bubble.isShown() || row.image.isShown() || row.emojiImage.isShown());
    }

    @Test
    public void aRefusedMessageKeepsTheBackendsCode() {
        ChatActivity chat = ImScreens.openChat(me, anna, "one more thing");
        anna.call("report/add", "uid=" + me.uid + "&reason=spam&type=user");
        send(chat, "are you still there");
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && ImScreens.lastRow(chat).getStatus() == 10120, 5000));
        assertTrue(!AppRun.get("_stub/inbox?uid=" + anna.uid).contains("are you still there"));
    }

    @Test
    public void reportFromTheTitleReachesTheBackend() {
        ChatActivity chat = ImScreens.openChat(me, anna, "buy cheap followers");
        chat.findViewById(R.id.sub_title_img).performClick();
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
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 1, 5000));
        ((BaseRecycleViewHolder<ChatFriendItemBindingImpl>) rows.findViewHolderForAdapterPosition(0)).binding.contentFrame.performClick();
        Activity page = AppRun.next(5000);
        assertTrue(String.valueOf(page), page instanceof OtherActivity);
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(page, anna.nickname), 5000));
    }
}
