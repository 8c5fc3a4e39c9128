/*
 * Checks the friend requests and call records kept by ImManager for the account me, which setUp
 * creates fresh. Other accounts follow or call me through the backend. requests() and
 * queryCallApplies poll the local store until those records arrive, and only then is the apply
 * screen opened from the messages tab and checked through its texts and list. The last test checks
 * that reading requests leaves open a database handle that another caller holds.
 */
package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.connection.activity.ConnectionFollowedActivity;
import com.calvafen.atlas.tv.im.activity.ChatApplyActivity;
import com.zalnelor.im.db.DataBaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.im.client.ImManager;

/** Friend requests: a follow from another account arrives as a request; adding it makes a friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatApplyTest {
    private ImAccount me;

    @Before
    public void setUp() {
        AppRun.start();
        me = ImAccount.register();
    }

    @Test
    public void followerShowsAsRequestAndAddingMakesAFriend() {
        ImAccount anna = ImAccount.register();
        ImAccount ben = ImAccount.register();
        MainActivity main = ImScreens.openMessagesTab(me);
        anna.follow(me);
        ben.follow(me);
        // each request is stored when it arrives; the list reads the store when it opens
        assertTrue(AppRun.waitFor(() -> requests() == 2, 5000));
        ImScreens.tapText(main, main.getString(R.string.chat_apply_entry));
        Activity apply = AppRun.next(5000);
        assertTrue(String.valueOf(apply), apply instanceof ChatApplyActivity);
        assertTrue(AppRun.texts(apply).toString(), AppRun.waitFor(() -> ImScreens.shows(apply, anna.nickname), 5000));
        // adding the second row's sender removes that row alone
        RecyclerView friends = apply.findViewById(R.id.rv_friend);
        // Each row is searched for anna's nickname; the last matching row is kept, and a row
        // without it leaves the earlier result in place.
        View annasRow = null;
        for (int i = 0; i < friends.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            friends.getChildAt(i).findViewsWithText(found, anna.nickname, View.FIND_VIEWS_WITH_TEXT);
            annasRow = found.isEmpty() ? annasRow : friends.getChildAt(i);
        }
        ImScreens.tapText(annasRow, apply.getString(R.string.chat_add_friend));
        // The backend is polled until the pair are friends, then frames run for up to a second so
        // the list can drop the row.
        assertTrue(AppRun.waitFor(() -> me.call("follow/isFriend", "fids=" + anna.uid).toString().contains("\"friend\":true"), 5000));
        AppRun.waitFor(() -> !ImScreens.frame(), 1000);
        assertEquals(1, friends.getAdapter().getItemCount());
        assertTrue(ImScreens.shows(apply, ben.nickname));
        assertFalse(AppRun.texts(apply).contains(anna.nickname));
    }

    @Test
    public void aFriendsFollowIsNoRequest() {
        ImAccount anna = ImAccount.register();
        // Because me already follows anna, her follow back makes them mutual and is not stored as
        // a request; only ben's follow counts.
        me.follow(anna);
        MainActivity main = ImScreens.openMessagesTab(me);
        anna.follow(me);
        ImAccount ben = ImAccount.register();
        ben.follow(me);
        assertTrue(AppRun.waitFor(() -> requests() == 1, 5000));
        ImScreens.tapText(main, main.getString(R.string.chat_apply_entry));
        Activity apply = AppRun.next(5000);
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(apply, ben.nickname), 5000));
        assertFalse(AppRun.texts(apply).contains(anna.nickname));
        assertEquals(1, ((RecyclerView) apply.findViewById(R.id.rv_friend)).getAdapter().getItemCount());
    }

    @Test
    public void aCancelledCallShowsInTheCallTabAndIsCalledBack() {
        ImAccount anna = ImAccount.register();
        me.follow(anna);
        anna.follow(me);
        MainActivity main = ImScreens.openMessagesTab(me);
        // Applying and then cancelling should leave exactly one call record, which the wait
        // confirms before the screen opens.
        anna.call("linkConn/apply", "uid=" + me.uid + "&type=2&giftid=");
        anna.call("linkConn/cancel", "uid=" + me.uid);
        assertTrue(AppRun.waitFor(() -> ImManager.getInstance(RuntimeEnvironment.getApplication())
                .queryCallApplies(me.uid, Long.MAX_VALUE, 20).size() == 1, 5000));
        // Started intents recorded so far are cleared here, before the taps whose started screens
        // are checked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ImScreens.tapText(main, main.getString(R.string.chat_apply_entry));
        Activity apply = AppRun.next(5000);
        ImScreens.tapText(apply, apply.getString(R.string.chat_apply_calls_tab));
        assertTrue(AppRun.waitFor(() -> ImScreens.shows(apply, anna.nickname), 5000));
        ImScreens.tapText(apply, apply.getString(R.string.chat_call_back));
        Activity call = AppRun.next(5000);
        assertTrue(String.valueOf(call), call instanceof ConnectionFollowedActivity);
    }

    @Test
    public void readingRequestsLeavesTheSharedDatabaseOpenForOthers() {
        // A handle to me's database is opened first, and it must stay open after requests()
        // queries the same store.
        SQLiteDatabase inUse = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication(), me.uid).getReadableDatabase();
        requests();
        assertTrue(inUse.isOpen());
    }

    /**
     * Counts the friend requests stored for me, asking ImManager with Long.MAX_VALUE and 20 as the
     * other arguments; the tests expect only one or two.
     */
    private int requests() {
        return ImManager.getInstance(RuntimeEnvironment.getApplication())
                .queryFriendApplies(me.uid, Long.MAX_VALUE, 20).size();
    }
}
