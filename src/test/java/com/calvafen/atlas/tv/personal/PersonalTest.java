/*
 * Drives the profile tab, PersonalFragment as ProfileRun hosts it, as the seeded QA user. It
 * checks the name and counts against the backend's user info, the works grid with its play list
 * and reload, and the target screen of each row or button. Started activities are not run; their
 * intents are read one at a time from Robolectric's shadow application, so each check consumes the
 * intent its own tap produced.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.po.event.POPublishComplete;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;

/** The profile tab: the session user with counts, the works grid, and each entry opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private Activity main;

    @Before
    public void setUp() {
        ProfileRun.start();
        main = ProfileRun.openProfileTab();
    }

    @Test
    public void profileShowsTheSessionUserWithItsCounts() {
        com.google.gson.JsonObject me = com.google.gson.JsonParser.parseString(
                AppRun.get("user/getMyUserInfo?token=" + UserSession.getInstance().getToken())).getAsJsonObject().getAsJsonObject("data");
        // The nickname and diamond count come from user/getMyUserInfo, so the profile must match
        // the backend's current values.
        assertTrue(AppRun.texts(main).toString(), ProfileRun.shows(main, me.get("nickname").getAsString(), 5000));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(me.get("diamond").getAsString()));
    }

    /** The number of the user's works, as the backend counts them (one backend serves the run). */
    private static int works() {
        // Asks for one video at offset 0 and reads data.total, the backend's full count, rather
        // than the size of the list.
        return com.google.gson.JsonParser.parseString(AppRun.get("video/getVideo?type=2&num=1&offset=0&uid=" + backend.Backend.QA_UID
                + "&token=" + UserSession.getInstance().getToken())).getAsJsonObject().getAsJsonObject("data").get("total").getAsInt();
    }

    @Test
    public void worksGridOpensThePlayListAndANewVideoReloadsIt() {
        int count = works();
        // The works tab label embeds the count through the personal_works_format string.
        String works = main.getString(R.string.personal_works_format, String.valueOf(count));
        assertTrue(AppRun.texts(main).toString(), ProfileRun.shows(main, works, 5000));
        ProfileRun.tap(main, works);
        RecyclerView grid = ((BaseRecycleView) main.findViewById(R.id.personal_recycle)).getRecyclerView();
        // The grid must hold at most 20 items at first: 35 works give 20 children, and 3 works
        // give 3.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == Math.min(count, 20), 5000));
        grid.getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), play.getComponent().getClassName());
        // The first cell must open the play list at position 0; -1 is only the default, read when
        // the extra is absent.
        assertEquals(0, play.getIntExtra("videoListStartPosition", -1));

        // Adds a video over the API, then posts POPublishComplete on the default EventBus; the
        // profile must reload and show one more work.
        AppRun.post("video/add", "token=" + UserSession.getInstance().getToken() + "&mp4=" + AppRun.backend() + "files/seed/video.mp4");
        EventBus.getDefault().post(new POPublishComplete());
        assertTrue(AppRun.texts(main).toString(), ProfileRun.shows(main, main.getString(R.string.personal_works_format, String.valueOf(count + 1)), 5000));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // Each row holds the label to tap, the activity class it must start, and a fragment the
        // url extra must contain, or null to skip that check.
        Object[][] entries = {
                {R.string.personal_edit_data, UserDataActivity.class, null},
                {R.string.personal_count_diamond, DiamondExchangeActivity.class, null},
                {R.string.personal_count_friends, FriendAndFocusActivity.class, null},
                {R.string.text_store, StoreActivity.class, null},
                {R.string.top_up, TopUpCenterActivity.class, null},
                {R.string.title_diamod_exchange, DiamondExchangeActivity.class, null},
                {R.string.personal_vip, OneWebViewActivity.class, "vip.php"},
                {R.string.personal_level, OneWebViewActivity.class, "personal_level.php"},
                {R.string.feedback_page_title, OneWebViewActivity.class, "app_feedback1.html"},
                {R.string.bill_title, MyBillActivity.class, null},
                {R.string.authentication_title, AuthenticationActivity.class, null}};
        // The gear icon is checked first; reading its intent also takes it off the queue, so the
        // loop sees only the intents its own taps start.
        main.findViewById(R.id.personal_setting_icon).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        for (Object[] entry : entries) {
            ProfileRun.tap(main, main.getString((Integer) entry[0]));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A null intent means the tap started nothing; the label then serves as the failure
            // message.
            assertNotNull(main.getString((Integer) entry[0]), started);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            if (entry[2] != null) {
                assertTrue(started.getStringExtra("url"), started.getStringExtra("url").contains((String) entry[2]));
            }
        }
    }
}
