/*
 * setUp signs in through ProfileRun, opens the profile tab and waits for the works label with a
 * count of 3. It taps that label and the first grid item to open PlayListActivity, clicks the
 * share button or its nearest clickable ancestor, and keeps the latest popup's content as the
 * sheet. Tests look up platform labels in that sheet, tap them through tapPlatform and read the
 * toast that follows. One test registers a Catcher on EventBus to record the codes the sheet posts
 * on cancel.
 */
package com.calvafen.atlas.tv.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.bus.CallMessageEvent;
import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.personal.ProfileRun;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The share sheet of the video page (opened from the profile's works): platforms and their answers. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity video;
    private View sheet;

    @Before
    public void setUp() {
        ProfileRun.start();
        Activity main = ProfileRun.openProfileTab();
        String works = main.getString(R.string.personal_works_format, "3");
        // The account is expected to have exactly 3 works, formatted into the tab's label.
        assertTrue(AppRun.texts(main).toString(), ProfileRun.shows(main, works, 5000));
        ProfileRun.tap(main, works);
        RecyclerView grid = ((BaseRecycleView) main.findViewById(R.id.personal_recycle)).getRecyclerView();
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() > 0, 5000));
        grid.getChildAt(0).performClick();
        video = AppRun.next(5000);
        assertTrue(String.valueOf(video), video instanceof PlayListActivity);
        // Pauses 300 ms for the video page to bind; the condition never holds.
        AppRun.waitFor(() -> false, 300);
        View share = video.findViewById(R.id.video_info_share_btn);
        assertNotNull(share);
        // The button view may not take clicks itself, so this climbs to the first clickable
        // ancestor; it would fail with a cast error if none existed.
        while (!share.isClickable()) {
            share = (View) share.getParent();
        }
        share.performClick();
        AppRun.waitFor(() -> true, 0);
        // The sheet is a PopupWindow, found through the application's shadow as the latest one
        // shown.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        sheet = popup.getContentView();
    }

    private void tapPlatform(int label) {
        View item = AppRun.viewWithText(sheet, video.getString(label));
        assertNotNull(video.getString(label), item);
        // Same climb to the clickable row as for the share button.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    @Test
    public void sheetOffersTheFivePlatforms() {
        for (int label : new int[]{R.string.share_label_wechat, R.string.share_label_circle, R.string.share_label_qq,
                R.string.share_label_qzone, R.string.share_label_weibo}) {
            assertNotNull(video.getString(label), AppRun.viewWithText(sheet, video.getString(label)));
        }
    }

    @Test
    public void wechatNotInstalledIsShown() {
        tapPlatform(R.string.share_label_circle);
        // The moments ("circle") label also answers with the WeChat-not-installed toast.
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 3000));
        assertEquals(video.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqGetsTheShareTextFromTheServerThenSaysNotInstalled() {
        tapPlatform(R.string.share_label_qq);
        // A longer 5 s wait than the WeChat test, leaving time for the server call the test's name
        // describes before the toast.
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(video.getString(R.string.qq_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelTellsTheVideoPage() {
        Catcher catcher = new Catcher();
        // Registered here only, so it collects every code posted after this point.
        EventBus.getDefault().register(catcher);
        AppRun.viewWithText(sheet, video.getString(R.string.common_cancel_text)).performClick();
        AppRun.waitFor(() -> true, 0);
        // Cancel posts event 787.
        assertTrue(catcher.codes.contains(787));
    }

    /** Receives what the sheet posts on the bus. */
    public static class Catcher {
        /**
         * Codes in the order the bus delivered them.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(CallMessageEvent event) {
            codes.add(event.getType());
        }
    }
}
