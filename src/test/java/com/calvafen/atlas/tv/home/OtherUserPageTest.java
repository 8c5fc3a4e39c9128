/*
 * Exercises another user's page by building OtherActivity directly from the intent
 * OtherActivity.newIntent produces, then working on its TempInfoFragment. The tests cover the
 * header's works count and id, the follow and unfollow buttons, the report sheet, the works grid
 * that starts PlayListActivity, and the refusal shown on one's own page. Each test first publishes
 * videos through FeedRun so the grid has items. Backend state is checked through the viewer's own
 * API calls as well as through the views.
 */
package com.calvafen.atlas.tv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityVideolistPlayBinding;
import com.calvafen.atlas.tv.home.feed.TempInfoFragment;
import com.calvafen.atlas.tv.personal.OtherActivity;
import com.calvafen.atlas.tv.play.PlayListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's page (OtherActivity) and the play list it opens. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserPageTest {
    @Before
    public void setUp() {
        AppRun.start();
        // no tap yet: the throttle's static outlives a test in the sandbox, and the test clock
        // starts near 0, where a last tap at 0 would count as rapid
        app.util.ClickThrottle.lastClickTime = -10000;
    }

    /** As HomeFragment opens it: OtherActivity.newIntent(context, uid). */
    private static TempInfoFragment open(String uid) {
        // setup() takes the activity through create, start and resume, so the fragment exists when
        // it is looked up on the next line.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class,
                OtherActivity.newIntent(RuntimeEnvironment.getApplication(), uid)).setup().get();
        TempInfoFragment page = FeedRun.fragment(other, TempInfoFragment.class);
        // The page counts as ready only once the user's info has loaded and the works adapter
        // holds at least one item; the tests rely on both.
        assertTrue(FeedRun.waitFor(() -> page.userInfo != null && page.adapter.getItems() != null
                && page.adapter.getItems().size() > 0, 10000));
        return page;
    }

    @Test
    public void headerWorksFollowUnfollowAndReport() {
        FeedRun author = FeedRun.register(HomeFeedTest.mobile());
        author.publish("one", "");
        author.publish("two", "");
        FeedRun viewer = FeedRun.register(HomeFeedTest.mobile()).signIn();
        TempInfoFragment page = open(author.uid);
        assertEquals(2, page.adapter.getItems().size());
        // The works text is formatted with the count as the string "2", matching the two videos
        // published above.
        assertEquals(page.getString(R.string.dreaming_works, "2"), page.headerView.binding.worksView.getText().toString());
        assertEquals(page.getString(R.string.personal_id_format, author.uid), page.headerView.binding.uidView.getText().toString());

        page.headerView.binding.followButton.performClick();
        assertTrue(FeedRun.waitFor(() -> page.headerView.binding.followedButton.getVisibility() == View.VISIBLE, 10000));
        // The backend is asked as well, so the check covers the server's follow state and not only
        // the button swap.
        assertTrue(viewer.call("follow/isFollowed", "fids=" + author.uid).contains("\"followed\":true"));
        FeedRun.waitFor(() -> false, 1100); // taps closer than the throttle are dropped
        page.headerView.binding.followedButton.performClick();
        assertTrue(FeedRun.waitFor(() -> page.headerView.binding.followButton.getVisibility() == View.VISIBLE, 10000));
        assertTrue(viewer.call("follow/isFollowed", "fids=" + author.uid).contains("\"followed\":false"));

        // report: a reason from the sheet gives the report toast
        FeedRun.<com.calvafen.atlas.tv.databinding.FragmentTempinfoBinding>binding(page).rightImage.performClick();
        // The sheet is the first child of the dialog's content view; its first child group holds
        // the reasons, and the first of them is clicked.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(page.getString(R.string.toast_report_other_ahead), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedWorkOpensThePlayListAtIt() {
        FeedRun author = FeedRun.register(HomeFeedTest.mobile());
        author.publish("first", "");
        author.publish("second", "");
        author.publish("third", "");
        FeedRun.register(HomeFeedTest.mobile()).signIn();
        TempInfoFragment page = open(author.uid);
        androidx.recyclerview.widget.RecyclerView grid = page.adapter == null ? null
                : FeedRun.<com.calvafen.atlas.tv.databinding.FragmentTempinfoBinding>binding(page).recyclerView.getRecyclerView();
        // At least four children means the header plus the three works are laid out.
        FeedRun.waitFor(() -> grid.getChildCount() >= 4, 3000);
        // child 0 is the header; child 2 is the second work
        grid.getChildAt(2).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), intent.getComponent().getClassName());
        // The start position is the zero-based index of the tapped work among the works, not its
        // child index: child 2 is work 1.
        assertEquals(1, intent.getIntExtra("videoListStartPosition", -1));

        // The captured intent is replayed into a real PlayListActivity, so its pager is checked
        // against the same extra.
        PlayListActivity play = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        // Half a second of looper time lets the pager lay out and move to the start position
        // before it is read.
        FeedRun.waitFor(() -> false, 500);
        ActivityVideolistPlayBinding b = FeedRun.binding(play);
        assertEquals(1, b.videoPager.getCurrentItem());
        // The title check ties the pager position to the published order of first, second, third.
        assertEquals("second", play.videoList.get(b.videoPager.getCurrentItem()).getFeed().getTitle());
        // Tapping the background is expected to finish the play list.
        b.backgroundImage.performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void callingYourselfFromYourPageIsRefused() {
        FeedRun me = FeedRun.register(HomeFeedTest.mobile());
        me.publish("self", "");
        me.signIn();
        TempInfoFragment page = open(me.uid);
        // On one's own page the editButton only shows a toast; the null next-started activity
        // proves nothing was opened.
        page.headerView.binding.editButton.performClick();
        assertEquals(page.getString(R.string.toast_connect_myself), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
