/*
 * Checks the friends and followings lists opened from the profile tab's counts. Users are created
 * and follows are made over the backend API first; the screen is then read through its visible
 * texts. rows counts list rows by a label each row shows, and findRefresh locates the visible
 * refresh layout so that a reload can be forced.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UserSession;

/** Friends and followings, opened from the profile's counts: paged lists, refresh, a row opens the user. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    private Activity main;

    @Before
    public void setUp() {
        ProfileRun.start();
        main = ProfileRun.openProfileTab();
    }

    private static int rows(Activity activity) {
        // Counts the visible texts equal to the str_removed_friend label, taken as one per row, so
        // the result is the number of rows on screen.
        return AppRun.texts(activity).stream().filter(activity.getString(R.string.str_removed_friend)::equals).toArray().length;
    }

    @Test
    public void friendsListShowsAMutualFollowAndItsRowOpensTheUser() {
        // A mutual follow: the new user follows the QA account and the session user follows back,
        // which is what places the user on the friends list.
        PersonalRegister friend = PersonalRegister.user(String.format("137%08d", System.nanoTime() % 100000000L));
        friend.follow(backend.Backend.QA_UID);
        AppRun.post("follow/add", "token=" + UserSession.getInstance().getToken() + "&uid=" + friend.uid);

        ProfileRun.tap(main, main.getString(R.string.personal_count_friends));
        Activity lists = AppRun.next(5000);
        assertTrue(String.valueOf(lists), lists instanceof FriendAndFocusActivity);
        assertTrue(AppRun.texts(lists).toString(), ProfileRun.shows(lists, lists.getString(R.string.str_sendmessage), 5000));
        // findViewById returns the first image_header in the tree, so the first row's user is
        // opened.
        lists.findViewById(R.id.image_header).performClick();
        Activity other = AppRun.next(5000);
        assertTrue(String.valueOf(other), other instanceof OtherActivity);
        assertEquals(friend.uid, other.getIntent().getStringExtra("uid"));
    }

    @Test
    public void followingsTabListsWhomTheUserFollowsAndRefreshesAfterANewFollow() {
        ProfileRun.tap(main, main.getString(R.string.personal_count_followings));
        Activity lists = AppRun.next(5000);
        // The condition is never true, so this runs the looper for 500 ms to let the first page
        // load before counting.
        AppRun.waitFor(() -> false, 500);
        // One backend serves the whole run: earlier tests may have followed users already.
        int before = rows(lists);

        PersonalRegister someone = PersonalRegister.user(String.format("139%08d", System.nanoTime() % 100000000L));
        AppRun.post("follow/add", "token=" + UserSession.getInstance().getToken() + "&uid=" + someone.uid);
        // A one-slot array lets the recursive findRefresh hand its result back.
        SmartRefreshLayout[] refresh = new SmartRefreshLayout[1];
        findRefresh(lists.getWindow().getDecorView(), refresh);
        refresh[0].autoRefresh();
        // After the forced refresh, the list must show exactly one more row than before.
        assertTrue(AppRun.texts(lists).toString(), AppRun.waitFor(() -> rows(lists) == before + 1, 5000));
    }

    private static void findRefresh(android.view.View view, SmartRefreshLayout[] out) {
        // Depth-first search: the first shown SmartRefreshLayout wins, and the loop stops once
        // out[0] is set. If no layout is shown, out[0] stays null.
        if (view instanceof SmartRefreshLayout && view.isShown()) {
            out[0] = (SmartRefreshLayout) view;
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && out[0] == null; i++) {
                findRefresh(group.getChildAt(i), out);
            }
        }
    }
}
