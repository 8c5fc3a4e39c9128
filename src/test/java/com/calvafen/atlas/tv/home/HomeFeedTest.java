/*
 * Drives the home tab of MainActivity against a live backend. Each test registers fresh accounts
 * through FeedRun, signs one in, launches the main screen, and finds the VideoListFragment for a
 * category among the activity's nested fragments. The main looper only advances inside
 * FeedRun.waitFor, so pager layout and the fragments' network results happen during those waits.
 * Assertions then read the fragments' adapters and bindings directly.
 */
package com.calvafen.atlas.tv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.databinding.FragmentVideolistBinding;
import com.calvafen.atlas.tv.home.feed.VideoInfoFragment;
import com.calvafen.atlas.tv.home.feed.VideoListFragment;
import com.calvafen.atlas.tv.home.feed.VideoPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab: the recommended and following feeds of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    /**
     * Returns the first list fragment, depth first, whose categoryId matches, or null when that
     * tab has not been created yet; the following-feed test polls it until it is non-null.
     */
    private static VideoListFragment tab(MainActivity main, int category) {
        for (VideoListFragment list : FeedRun.fragments(main, VideoListFragment.class)) {
            if (list.categoryId == category) {
                return list;
            }
        }
        return null;
    }

    private static FragmentVideolistBinding b(VideoListFragment list) {
        return FeedRun.binding(list);
    }

    /**
     * Builds an 11-digit number starting with 139 so each run registers a new account; for example
     * Math.random() of 0.5 gives 10000000 + 44999999, so "13954999999".
     */
    static String mobile() {
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    @Test
    public void recommendedFeedPlaysTheFirstVideoAndRefreshes() {
        FeedRun.register(mobile()).signIn();
        MainActivity main = AppRun.launch(MainActivity.class);
        VideoListFragment list = tab(main, 17);
        assertNotNull(list);
        // At least three items must arrive first, since the first page and its info fragment only
        // exist after the adapter fills.
        assertTrue(FeedRun.waitFor(() -> list.pagerAdapter.getItemCount() >= 3, 10000));
        // The result is not asserted; if the info fragment never appears, the author text check
        // below fails instead.
        FeedRun.waitFor(() -> FeedRun.fragment(main, VideoInfoFragment.class) != null, 3000);
        // the first page shows its author and the visible player has the first video's source
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("@QA"));
        assertEquals(View.VISIBLE, b(list).firstVideoView.getVisibility());
        assertEquals(list.pagerAdapter.getEntity(0), list.currentEntity);

        // pull to refresh: the list is reloaded and the first page selected again
        int before = list.pagerAdapter.getItemCount();
        // autoRefresh answers whether a refresh was started, and the wait below ends once the
        // layout stops refreshing, so the count is read after the reload; any count from 1 up to
        // the earlier one is accepted.
        assertTrue(b(list).refreshLayout.autoRefresh());
        assertTrue(FeedRun.waitFor(() -> !b(list).refreshLayout.isRefreshing(), 10000));
        assertTrue(list.pagerAdapter.getItemCount() > 0 && list.pagerAdapter.getItemCount() <= before);
    }

    @Test
    public void recommendedFeedLoadsMoreWhenPulledUp() {
        FeedRun author = FeedRun.register(mobile());
        // Twenty-one videos are published so that the first load, which the test expects to hold
        // exactly 20, leaves at least one for the load-more page.
        for (int i = 0; i < 21; i++) {
            author.publish("clip" + i, "");
        }
        FeedRun.register(mobile()).signIn();
        MainActivity main = AppRun.launch(MainActivity.class);
        VideoListFragment list = tab(main, 17);
        assertTrue(FeedRun.waitFor(() -> list.pagerAdapter.getItemCount() == 20, 10000));
        assertTrue(b(list).refreshLayout.autoLoadMore());
        assertTrue(FeedRun.waitFor(() -> list.pagerAdapter.getItemCount() > 20, 10000));
    }

    @Test
    public void followingFeedShowsRetryWhenEmptyThenTheFollowedUsersVideos() {
        FeedRun viewer = FeedRun.register(mobile()).signIn();
        MainActivity main = AppRun.launch(MainActivity.class);
        // the user picks the following tab
        VideoPagerFragment pager = FeedRun.fragment(main, VideoPagerFragment.class);
        // Tab 0 of the pager is the following feed; selecting it makes the pager create the list
        // fragment with category 16, which the next line waits for.
        FeedRun.<com.calvafen.atlas.tv.databinding.FragmentVideopagerBinding>binding(pager).tabLayout.getTabAt(0).select();
        FeedRun.waitFor(() -> tab(main, 16) != null, 3000);
        assertEquals(16, pager.categoryId);
        VideoListFragment list = tab(main, 16);
        // nobody followed yet: the retry view shows
        assertTrue(FeedRun.waitFor(() -> b(list).errorLayout.getVisibility() == View.VISIBLE, 10000));

        // Following the backend's QA account gives the viewer a followed user with videos, so the
        // retry reload is expected to fill the list and the followed users' row to hold exactly
        // that one account.
        viewer.call("follow/add", "uid=" + backend.Backend.QA_UID);
        b(list).retryButton.performClick();
        assertTrue(FeedRun.waitFor(() -> b(list).errorLayout.getVisibility() == View.GONE, 10000));
        assertTrue(list.pagerAdapter.getItemCount() >= 3);
        // the followed users' row shows QA
        assertTrue(FeedRun.waitFor(() -> list.followUserAdapter.getItemCount() == 1, 10000));
    }
}
