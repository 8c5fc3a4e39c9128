/*
 * Covers the VideoInfoFragment shown first in the recommended feed. The tests check liking by
 * tapping, following from the cover image, pausing with a single tap, the share popup, the author
 * link, the call button, and the comment sheet with its send and load-more. firstPage signs a
 * fresh user in, launches MainActivity into the main field, and polls the fragment tree until that
 * page has a view. The other helpers feed raw touch events, or read started intents after letting
 * the main looper run.
 */
package com.calvafen.atlas.tv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.comment.fragment.CommentListFragment;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.databinding.FragmentVideoinfoBinding;
import com.calvafen.atlas.tv.home.feed.VideoInfoFragment;
import com.calvafen.atlas.tv.personal.OtherActivity;
import app.emoji.listener.EmojiCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The video page of the home feed: like, follow, pause, share, the author, the call; the comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    /**
     * Set by firstPage and read by tests that need a context for strings.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppRun.start();
    }

    /** The first page of the recommended feed, shown. */
    private VideoInfoFragment firstPage(FeedRun viewer) {
        viewer.signIn();
        main = AppRun.launch(MainActivity.class);
        // A one-element array carries the found page out of the polling lambda, which cannot
        // assign a local variable.
        VideoInfoFragment[] page = new VideoInfoFragment[1];
        assertTrue(FeedRun.waitFor(() -> {
            for (VideoInfoFragment f : FeedRun.fragments(main, VideoInfoFragment.class)) {
                // Category 17 and position 0 pick the recommended feed's first page; a fragment
                // without a view is skipped because its binding is read next. If several match,
                // the last one in depth-first order wins.
                if (f.categoryId == 17 && f.position == 0 && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        }, 10000));
        return page[0];
    }

    private static FragmentVideoinfoBinding b(VideoInfoFragment page) {
        return FeedRun.binding(page);
    }

    /**
     * Sends a raw down event and an up event 50 ms later at the same point, instead of
     * performClick, so the view's own touch handling decides between a single and a double tap.
     * Two calls in a row land close enough to count as a double tap, which the like check relies
     * on.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Runs 300 ms of main looper time first, so a start posted by the click has happened before
     * the queue is read.
     */
    private static Intent nextStarted() {
        FeedRun.waitFor(() -> false, 300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void likeFollowPauseShareAndTheAuthorsPage() {
        VideoInfoFragment page = firstPage(FeedRun.register(HomeFeedTest.mobile()));
        String author = page.feedEntity.getAuthor().getUid();
        int praises = page.feedEntity.getFeed().getPraises();

        // a double tap likes once: the count goes up by one
        tap(b(page).likeLayout);
        tap(b(page).likeLayout);
        // The double tap must raise the count by exactly one over the praise count read before
        // tapping.
        assertTrue(FeedRun.waitFor(() -> page.feedEntity.getFeed().getPraises() == praises + 1, 10000));
        assertTrue(b(page).likeButton.isLiked());
        assertEquals(String.valueOf(praises + 1), b(page).praiseView.getText().toString());

        // follow the author: the follow mark goes away
        b(page).coverImage.performClick();
        // The cover image serves as the follow mark, so its hiding shows the follow went through.
        assertTrue(FeedRun.waitFor(() -> b(page).coverImage.getVisibility() == View.GONE, 10000));

        // a single tap pauses, another resumes
        tap(b(page).likeLayout);
        // 600 ms of looper time passes before the check, so any delayed handling of the lone tap
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, b(page).iconView.getVisibility());
        tap(b(page).likeLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, b(page).iconView.getVisibility());

        // the share sheet opens
        b(page).shareLayout.performClick();
        // The popup only exists after the share click, so the test waits for the field before
        // asking whether it shows.
        FeedRun.waitFor(() -> page.sharePopup != null, 3000);
        assertTrue(page.sharePopup.isShowing());
        page.sharePopup.dismiss();

        // the avatar opens the author's page
        b(page).avatarView.performClick();
        Intent intent = nextStarted();
        assertEquals(OtherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(author, intent.getStringExtra("uid"));
    }

    @Test
    public void callingTheAuthorOpensTheCallScreen() {
        VideoInfoFragment page = firstPage(FeedRun.register(HomeFeedTest.mobile()));
        // For another user's video the call button shows; the viewer here has published nothing,
        // so the first page cannot be the viewer's own.
        assertEquals(View.VISIBLE, b(page).extraView.getVisibility());
        b(page).extraView.performClick();
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(ConnectionActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void callingYourselfIsRefused() {
        FeedRun me = FeedRun.register(HomeFeedTest.mobile());
        me.publish("mine", "");
        VideoInfoFragment page = firstPage(me);
        // The fresh publish is expected to lead the recommended feed, which makes the first page
        // the viewer's own.
        assertEquals(me.uid, page.feedEntity.getAuthor().getUid());
        assertEquals(View.GONE, b(page).extraView.getVisibility());
        // performClick still runs the listener on a hidden view, so the refusal toast can be
        // checked.
        b(page).extraView.performClick();
        FeedRun.waitFor(() -> false, 300);
        assertEquals(main.getString(R.string.toast_connection_self), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void commentsListSendAndCount() {
        FeedRun me = FeedRun.register(HomeFeedTest.mobile());
        me.publish("talk", "");
        VideoInfoFragment page = firstPage(me);
        b(page).bottomLayout.performClick();
        FeedRun.waitFor(() -> page.commentFragment != null && page.commentFragment.getView() != null, 5000);
        CommentListFragment sheet = page.commentFragment;
        android.widget.TextView title = sheet.getView().findViewById(R.id.title);
        // The title must first show a count of zero, before anything is sent.
        assertTrue(FeedRun.waitFor(() -> main.getString(R.string.comment_count, 0).contentEquals(title.getText()), 10000));

        EmojiCallback input = FeedRun.field(sheet, "inputListener");
        // An empty insert is expected to send nothing: only one comment is counted after the real
        // text.
        input.onTextInserted("");
        input.onTextInserted("nice one");
        assertTrue(FeedRun.waitFor(() -> main.getString(R.string.comment_count, 1).contentEquals(title.getText()), 10000));
        // the video page's count follows
        assertTrue(FeedRun.waitFor(() -> "1".contentEquals(b(page).replyView.getText()), 5000));
        // The backend's total for the video confirms that a single reply was stored.
        assertEquals(1, FeedRun.data(AppRun.get("reply/getReplies?pid=" + page.feedEntity.getFeed().getRelateid()
                + "&token=" + me.token)).get("total").getAsInt());
    }

    @Test
    public void commentsLoadMoreAfterTheFirstFifty() {
        FeedRun me = FeedRun.register(HomeFeedTest.mobile());
        String video = me.publish("busy", "");
        // Fifty-five replies exceed the first page of 50 that the test expects, leaving 5 for
        // load-more, so 55 after it.
        for (int i = 0; i < 55; i++) {
            me.call("reply/add", "pid=" + video + "&content=c" + i + "&type=video");
        }
        VideoInfoFragment page = firstPage(me);
        b(page).bottomLayout.performClick();
        FeedRun.waitFor(() -> page.commentFragment != null && page.commentFragment.getView() != null, 5000);
        androidx.recyclerview.widget.RecyclerView list = page.commentFragment.getView().findViewById(R.id.id_recyclerview);
        assertTrue(FeedRun.waitFor(() -> list.getAdapter().getItemCount() == 50, 10000));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.commentFragment.getView().findViewById(R.id.id_smartrefresh);
        assertTrue(refresh.autoLoadMore());
        assertTrue(FeedRun.waitFor(() -> list.getAdapter().getItemCount() == 55, 10000));
    }
}
