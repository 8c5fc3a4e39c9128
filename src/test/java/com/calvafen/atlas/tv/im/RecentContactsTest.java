/*
 * Checks the messages tab's contact rows and its notice entries. Messages come from other freshly
 * registered accounts or from the backend's stub notice endpoint. The test then waits until they
 * show on screen or in the IM manager's recent contacts. Each test signs in as a new account, so
 * only its own messages reach the list.
 */
package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.databinding.RecentItemBinding;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.im.activity.SystemMessageActivity;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;

import app.im.client.ImManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The messages tab: one row per contact with its last message and unread count. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsTest {
    private ImAccount me;

    @Before
    public void setUp() {
        AppRun.start();
        me = ImAccount.register();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void messagesOfOtherAccountsShowAsRowsNewestOnTop() {
        ImAccount anna = ImAccount.register();
        ImAccount ben = ImAccount.register();
        MainActivity main = ImScreens.openMessagesTab(me);
        anna.sendText(me, "hello from anna");
        // Anna's first message must have arrived before ben writes, so the rows come in a known
        // order.
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(main, "hello from anna"), 10000));
        ben.sendText(me, "hi, ben here");
        anna.sendText(me, "are you there");
        // Anna's second message is sent last, so seeing it means all three have arrived.
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(main, "are you there"), 10000));
        RecyclerView list = main.findViewById(R.id.contact_list_view);
        assertEquals(2, list.getAdapter().getItemCount());
        String top = AppRun.texts(main).toString();
        // Anna wrote last, so her row is above ben's.
        assertTrue(top, top.indexOf(anna.nickname) < top.indexOf(ben.nickname));
        RecentItemBinding row = ((BaseRecycleViewHolder<RecentItemBinding>) list.findViewHolderForAdapterPosition(0)).binding;
        // Anna's row counts her two unread messages.
        assertEquals("2", row.userNumber.getText().toString());
    }

    @Test
    public void officialNoticeOpensAndASystemNoticeShowsWithItsHistory() {
        MainActivity main = ImScreens.openMessagesTab(me);
        ImScreens.tapText(main, main.getString(R.string.official_notice));
        Activity notice = AppRun.next(5000);
        assertTrue(String.valueOf(notice), notice instanceof ChatActivity);
        // The official notice opens the chat screen with conversationType 1.
        assertEquals(1, notice.getIntent().getIntExtra("conversationType", -1));
        AppRun.get("_stub/notice?uid=" + me.uid + "&text=" + ImAccount.encode("maintenance tonight"));
        // The notice is posted only after the tab is open; the wait ends when it is the single
        // recent contact.
        assertTrue(AppRun.waitFor(() -> ImManager.getInstance(main.getApplication()).queryRecentContacts(me.uid).size() == 1, 5000));
        ImScreens.tapText(main, main.getString(R.string.system_message_title));
        Activity system = AppRun.next(5000);
        assertTrue(String.valueOf(system), system instanceof SystemMessageActivity);
        assertTrue(AppRun.texts(system).toString(), AppRun.waitFor(() -> ImScreens.shows(system, "maintenance tonight"), 5000));
        ImScreens.tapText(system, "maintenance tonight");
        Activity history = AppRun.next(5000);
        // Tapping the notice opens its history as a chat with conversationType 15, showing the
        // same text.
        assertEquals(15, history.getIntent().getIntExtra("conversationType", -1));
        assertTrue(AppRun.texts(history).toString(), AppRun.waitFor(() -> ImScreens.shows(history, "maintenance tonight"), 5000));
    }
}
