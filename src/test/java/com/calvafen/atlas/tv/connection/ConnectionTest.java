/*
 * Drives ConnectionActivity, the calling screen, with the QA user calling a newly registered
 * account from the main screen. The accounts are not made friends, so a price is shown. The called
 * account's answer, sent through linkConn accept or refuse, decides where the screen goes. Its
 * inbox shows which call messages the app sent: 412 for the request and 413 for a cancel.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.connection.activity.ConnectionFollowedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;

/** Calling a user: the price, the request, and what ends it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void callAppliesWithTheFirstAffordablePriceAndEndsOnRefusal() {
        Activity main = CallRun.main();
        CallRun callee = CallRun.register();
        Activity calling = callee.callFrom(main);
        assertTrue(String.valueOf(calling), calling instanceof ConnectionActivity);
        // The price title with 10 has to appear once the screen has settled on a price; the test
        // waits up to 5 s for it.
        String price = calling.getString(R.string.call_price_title, "10");
        assertTrue(AppRun.texts(calling).toString(), AppRun.waitFor(() -> AppRun.texts(calling).contains(price), 5000));
        // This is read without waiting, so the request must already be in the callee's inbox by
        // the time the price shows.
        assertEquals(412, callee.lastCallMessage());

        // The QA user's uid is taken from the app's own session, which CallRun.main filled.
        assertEquals(0, callee.api("linkConn/refuse?uid=" + UserSession.getInstance().getUid2()));
        assertTrue(AppRun.waitFor(calling::isFinishing, 5000));
        assertEquals(calling.getString(R.string.call_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backCancelsTheRequest() {
        Activity main = CallRun.main();
        CallRun callee = CallRun.register();
        Activity calling = callee.callFrom(main);
        AppRun.waitFor(() -> callee.lastCallMessage() == 412, 5000);
        // Back on the calling screen withdraws the request, which queues type 413, and finishes
        // the screen.
        calling.onBackPressed();
        assertTrue(AppRun.waitFor(() -> callee.lastCallMessage() == 413, 5000));
        assertTrue(calling.isFinishing());
    }

    @Test
    public void acceptedCallMovesToTheConnectedScreen() {
        Activity main = CallRun.main();
        CallRun callee = CallRun.register();
        Activity calling = callee.callFrom(main);
        AppRun.waitFor(() -> callee.lastCallMessage() == 412, 5000);
        assertEquals(0, callee.api("linkConn/accept?uid=" + UserSession.getInstance().getUid2()));
        Activity connected = AppRun.next(5000);
        assertTrue(String.valueOf(connected), connected instanceof ConnectionFollowedActivity);
        assertTrue(calling.isFinishing());
    }

    @Test
    public void nothingIsRequestedWhenNoPriceIsAffordable() {
        // Two fresh accounts and no QA session are used here. The first account is signed in by
        // saving its token, and the splash screen then goes on with that session.
        CallRun poor = CallRun.register();
        CallRun callee = CallRun.register();
        UserSession.getInstance().saveToken(poor.token);
        AppRun.launch(com.calvafen.atlas.tv.splash.activity.SplashActivity.class);
        Activity main = AppRun.next(15000);
        Activity calling = callee.callFrom(main);
        assertTrue(String.valueOf(calling), calling instanceof ConnectionActivity);
        // Nothing is expected to happen, so a fixed 1.5 s passes first. The test then checks that
        // no typed call message was queued (lastCallMessage gives 0 when there is none) and that
        // no price is shown.
        AppRun.waitFor(() -> false, 1500);
        assertEquals(0, callee.lastCallMessage());
        assertTrue(AppRun.texts(calling).toString(), !AppRun.texts(calling).contains(calling.getString(R.string.call_price_title, "10")));
    }
}
