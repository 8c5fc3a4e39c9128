/*
 * Opens the end-of-call screen directly, with an intent like the one the callee gets and a fresh
 * account as the other side, and checks what the screen shows and saves. Tags are picked by
 * clicking grid items. Saving finishes the screen and sends the chosen tags to the backend, which
 * reports them at _stub/tags under the other account's uid.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionOverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The end of a call: its length, the other side, and the tags given to it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionOverTest {
    private Activity main;
    private CallRun caller;

    @Before
    public void setUp() {
        AppRun.start();
        main = CallRun.main();
        // The accounts are not made friends: no call is placed here, and only the other side's uid
        // and nickname are used.
        caller = CallRun.register();
    }

    /** As finishCall opens it on the callee's side: the caller sent the request, this user received it. */
    private Activity over(long seconds) {
        // The arguments are the false flag, the caller's uid and then the QA uid, and the call's
        // length in seconds; the empty string is passed as it is.
        Intent intent = ConnectionOverActivity.createIntent(main, false, caller.uid, Backend.QA_UID, seconds, "",
                caller.nickname);
        return Robolectric.buildActivity(ConnectionOverActivity.class, intent).setup().get();
    }

    @Test
    public void savedTagsGoToTheOtherSide() {
        Activity over = over(75);
        assertTrue(AppRun.texts(over).toString(), AppRun.texts(over).contains(caller.nickname));
        // 75 seconds are shown as the minute string with "1". The 20 seconds below use the second
        // string with "20".
        assertTrue(AppRun.texts(over).contains(over.getString(R.string.connection_over_time_minute, "1")));
        GridView grid = over.findViewById(R.id.over_grid);
        // The items at positions 0 and 2 end up at the backend as tags "1" and "3".
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        CallRun.withText(over, over.getString(R.string.call_save_tags)).performClick();
        assertTrue(AppRun.waitFor(over::isFinishing, 5000));
        assertEquals("{\"tags\":[\"1\",\"3\"]}", CallRun.data(AppRun.get("_stub/tags?uid=" + caller.uid)).toString());
    }

    @Test
    public void aFifthTagIsRefused() {
        Activity over = over(20);
        assertTrue(AppRun.texts(over).contains(over.getString(R.string.connection_over_time_second, "20")));
        GridView grid = over.findViewById(R.id.over_grid);
        // Five clicks go to distinct items. The fifth is refused with a toast, and the count left
        // shows 0, so at most four tags are kept.
        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals(over.getString(R.string.call_tag_limit), ShadowToast.getTextOfLatestToast());
        String left = over.getString(R.string.call_tags_left, 0);
        assertTrue(AppRun.texts(over).toString(), AppRun.waitFor(() -> AppRun.texts(over).contains(left), 2000));
    }

    @Test
    public void savingNoTagSendsNothing() {
        Activity over = over(20);
        CallRun.withText(over, over.getString(R.string.call_save_tags)).performClick();
        assertTrue(AppRun.waitFor(over::isFinishing, 2000));
        // With nothing picked, saving still finishes the screen and records an empty tag list.
        assertEquals("{\"tags\":[]}", CallRun.data(AppRun.get("_stub/tags?uid=" + caller.uid)).toString());
    }
}
