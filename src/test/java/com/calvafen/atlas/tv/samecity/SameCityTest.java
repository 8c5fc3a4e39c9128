/*
 * Covers the second tab, the list of videos for the user's located place. A newly registered
 * author publishes through FeedRun, then SameCityRun.openTab signs in another new user with the
 * given place and opens the tab. Each test waits on the view model's adapter, then checks the
 * titles on screen, a refresh without repeats and the play-list intent. Other tests cover a
 * province matching videos of its cities, the empty hint, no load for an empty place, and a like
 * on the home tab changing the same FeedsEntity this list holds.
 */
package com.calvafen.atlas.tv.samecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvafen.atlas.tv.databinding.FragmentVideoinfoBinding;
import com.calvafen.atlas.tv.home.feed.VideoInfoFragment;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.databinding.FragmentSameCityBinding;
import com.calvafen.atlas.tv.home.FeedRun;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.samecity.fragment.SameCityFragment;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel;
import com.torlavex.tv.data.FeedsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 17: the main screen's second tab, the videos of the user's city. */
@RunWith(RobolectricTestRunner.class)
public class SameCityTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void secondTabListsTheCitysVideosAndATapOpensThePlayList() {
        FeedRun author = FeedRun.register(SameCityRun.mobile());
        author.publish("Pingjiang-road", "苏州");
        author.publish("Tiger-hill", "苏州");
        SameCityFragment tab = SameCityRun.openTab("苏州");
        SameCityViewModel vm = FeedRun.field(tab, "viewModel");
        // At least two, since the list may hold more than these two videos.
        assertTrue(FeedRun.waitFor(() -> vm.adapter.getItemCount() >= 2, 10000));
        List<String> texts = AppRun.texts(tab.getActivity());
        assertTrue(texts.toString(), texts.contains("苏州"));
        assertTrue(texts.toString(), texts.contains("Tiger-hill"));
        assertTrue(texts.toString(), texts.contains("Pingjiang-road"));

        // pull to refresh starts again from the first page: the same videos, no repeats
        int count = vm.adapter.getItemCount();
        // onRefresh is called directly with the binding's refresh layout instead of by a drag.
        vm.onRefresh(((FragmentSameCityBinding) FeedRun.binding(tab)).refreshLayout);
        assertTrue(FeedRun.waitFor(() -> vm.adapter.getItemCount() == count, 10000));
        // The backing list matches the adapter, so the first page replaced the old rows rather
        // than being appended.
        assertEquals(count, vm.feeds.size());

        // a tap on the second card opens the play list with all the city's videos, at that card
        SameCityRun.tap(tab.getActivity(), "Pingjiang-road");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), started.getComponent().getClassName());
        // The play list gets the whole feed list, not only the tapped card.
        List<FeedsEntity> list = (List<FeedsEntity>) started.getSerializableExtra("videolistData");
        // Defaults to −1, so a missing extra makes list.get below throw.
        int position = started.getIntExtra("videoListStartPosition", -1);
        assertEquals(vm.feeds.size(), list.size());
        // The position indexes the tapped card within the list passed.
        assertEquals("Pingjiang-road", list.get(position).getFeed().getTitle());
    }

    @Test
    public void theLocatedProvinceFindsTheVideosPublishedInItsCities() {
        // publishing sends the located province beside the city
        FeedRun author = FeedRun.register(SameCityRun.mobile());
        // Publishes through video/add directly, with an mp4 URL under the backend's files/seed
        // path and both province 福建 and city 厦门.
        author.call("video/add", "mp4=" + AppRun.backend() + "files/seed/video.mp4&title=Gulangyu"
                + "&province=福建&city=厦门&width=720&height=1280");
        // The user is located by province alone, which must still find the video filed under 厦门.
        SameCityFragment tab = SameCityRun.openTab("福建");
        SameCityViewModel vm = FeedRun.field(tab, "viewModel");
        assertTrue(FeedRun.waitFor(() -> vm.adapter.getItemCount() > 0, 10000));
        assertTrue(AppRun.texts(tab.getActivity()).contains("Gulangyu"));
    }

    @Test
    public void aCityWithoutVideosShowsTheEmptyHint() {
        SameCityFragment tab = SameCityRun.openTab("昆明");
        FragmentSameCityBinding binding = FeedRun.binding(tab);
        // The visible root layout is the empty hint; the list itself must be gone.
        assertTrue(FeedRun.waitFor(() -> binding.rootLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, binding.recycleView.getVisibility());
        assertEquals(0, ((SameCityViewModel) FeedRun.field(tab, "viewModel")).adapter.getItemCount());
    }

    @Test
    public void withoutALocatedCityNothingLoads() {
        // An empty place string in the session.
        SameCityFragment tab = SameCityRun.openTab("");
        FeedRun.waitFor(() -> false, 500);
        // The keyword stays null, so the list was never queried.
        assertNull(((SameCityViewModel) FeedRun.field(tab, "viewModel")).keyword);
        assertEquals(0, ((SameCityViewModel) FeedRun.field(tab, "viewModel")).adapter.getItemCount());
    }

    @Test
    public void aLikeOnTheHomeTabCountsInTheSameCityList() {
        FeedRun.register(SameCityRun.mobile()).publish("Canal-boat", "苏州");
        SameCityFragment tab = SameCityRun.openTab("苏州");
        SameCityViewModel vm = FeedRun.field(tab, "viewModel");
        assertTrue(FeedRun.waitFor(() -> vm.adapter.getItemCount() > 0, 10000));
        // The first card is the newest video, the one just published.
        FeedsEntity shown = vm.feeds.get(0);
        assertEquals("Canal-boat", shown.getFeed().getTitle());
        // The like count before liking; it must rise by exactly one.
        int praises = shown.getFeed().getPraises();

        // the newest video is also the first page of the home tab; a like there posts event 945
        tab.getActivity().findViewById(com.calvafen.atlas.tv.R.id.firstTabButton).performClick();
        // A one-element array lets the lambda hand the found fragment out, since captured locals
        // must be effectively final.
        VideoInfoFragment[] page = new VideoInfoFragment[1];
        assertTrue(FeedRun.waitFor(() -> {
            for (VideoInfoFragment f : FeedRun.fragments(tab.getActivity(), VideoInfoFragment.class)) {
                // Category 17 at position 0 is the home tab's first page; it needs a view to hold
                // the like layout.
                if (f.categoryId == 17 && f.position == 0 && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        }, 10000));
        // Equal relateid values show both tabs present the same video.
        assertEquals(shown.getFeed().getRelateid(), page[0].feedEntity.getFeed().getRelateid());
        View like = ((FragmentVideoinfoBinding) FeedRun.binding(page[0])).likeLayout;
        // a double tap likes
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        // The like must change the very FeedsEntity object the same-city list holds, raising its
        // praises by one within 10 s.
        assertTrue(FeedRun.waitFor(() -> shown.getFeed().getPraises() == praises + 1, 10000));
        // The praise status is 1 after the like.
        assertEquals(1, shown.getFeed().getPraise_status());
    }
}
