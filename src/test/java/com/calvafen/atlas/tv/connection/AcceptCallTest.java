/*
 * Checks how the app handles a call offered to the signed-in QA user by a second account
 * registered on the backend. Most tests put the QA user on the main screen with CallRun.main, make
 * the two accounts follow each other, then have the second account request a call through
 * linkConn/apply. The app answers with a bottom popup held in the AcceptCallManager singleton,
 * which the tests read and click. The outcome is checked on the app's side (the next activity,
 * whether the popup is cleared) and on the caller's side, through the newest typed call message in
 * its inbox at _stub/inbox.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;
import com.calvafen.atlas.tv.connection.activity.AcceptVideoActivity;
import com.calvafen.atlas.tv.connection.activity.ConnectionFollowedActivity;
import com.calvafen.atlas.tv.connection.widget.AcceptBottomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.tv.connection.notify.AcceptCallManager;
import backend.Backend;

/** An incoming call while the app is in front: the bottom popup, accept or refuse. */
@RunWith(RobolectricTestRunner.class)
public class AcceptCallTest {
    @Before
    public void setUp() {
        // Every test here talks to the backend AppRun.start brings up, so it has to run before
        // anything in CallRun.
        AppRun.start();
    }

    @Test
    public void acceptFromThePopupOpensTheConnectedScreen() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        // An errno of 0 is the envelope's success value, the same one CallRun.data insists on; the
        // gift id is left empty.
        assertEquals(0, caller.api("linkConn/apply?uid=" + Backend.QA_UID + "&type=2&giftid="));
        // The popup appears only after the request reaches the app, so its field is polled for up
        // to 5 s rather than read at once.
        assertTrue(AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup != null, 5000));
        PopupWindow popup = AcceptCallManager.getInstance().bottomPopup;
        assertTrue(popup.isShowing());
        AcceptBottomView view = (AcceptBottomView) popup.getContentView();
        // The popup's timeText field carries the caller's nickname, which ties this popup to this
        // caller.
        assertEquals(caller.nickname, view.binding.timeText.getText().toString());
        popup.getContentView().findViewById(R.id.tv_accept).performClick();
        Activity connected = AppRun.next(5000);
        assertTrue(String.valueOf(connected), connected instanceof ConnectionFollowedActivity);
        // Accepting leaves a call message of type 415 as the newest typed entry in the caller's
        // inbox.
        assertEquals(415, caller.lastCallMessage());
        // Unlike the refusal below, this is checked without waiting: the popup field is already
        // cleared once the connected screen is up.
        assertNull(AcceptCallManager.getInstance().bottomPopup);
    }

    @Test
    public void refuseFromThePopupTellsTheCaller() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        assertEquals(0, caller.api("linkConn/apply?uid=" + Backend.QA_UID + "&type=2&giftid="));
        assertTrue(AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup != null, 5000));
        AcceptCallManager.getInstance().bottomPopup.getContentView().findViewById(R.id.tv_reject).performClick();
        // Rejecting leaves type 414 in the caller's inbox. Both that and the popup's removal are
        // polled, since either may land after the click returns.
        assertTrue(AppRun.waitFor(() -> caller.lastCallMessage() == 414, 5000));
        assertTrue(AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup == null, 2000));
    }

    @Test
    public void cancelledCallClosesThePopup() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        assertEquals(0, caller.api("linkConn/apply?uid=" + Backend.QA_UID + "&type=2&giftid="));
        assertTrue(AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup != null, 5000));
        // The caller withdrawing, with no click in the app, is enough to remove the popup.
        assertEquals(0, caller.api("linkConn/cancel?uid=" + Backend.QA_UID));
        assertTrue(AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup == null, 5000));
    }

    @Test
    public void callInTheBackgroundIsAnsweredFromItsNotification() {
        // the app from its start to the main screen (which connects the IM client), then to the background
        CallRun.qaToken = AppRun.storeQaSession();
        // befriendQa sends the QA user's follow with CallRun.qaToken, so the token is stored on
        // the line above. The activities are then driven by hand instead of through CallRun.main,
        // so that they can be stopped.
        CallRun caller = CallRun.register().befriendQa();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] toMain = new Intent[1];
        // A one-element array serves as a holder the lambda can assign. The loop polls, for up to
        // 15 s, for the activity the splash screen starts.
        AppRun.waitFor(() -> (toMain[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain[0]).setup();
        // Both activities are paused and stopped, with a 1.5 s wait between them in which the
        // condition never holds, so only time passes. This leaves no activity in front, and the
        // call has to reach the user as a notification.
        splash.pause().stop();
        AppRun.waitFor(() -> false, 1500);
        main.pause().stop();
        assertEquals(0, caller.api("linkConn/apply?uid=" + Backend.QA_UID + "&type=2&giftid="));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 753, and the test waits up to 5 s for it to be
        // posted.
        assertTrue(AppRun.waitFor(() -> shadowOf(manager).getNotification(753) != null, 5000));
        Notification notification = shadowOf(manager).getNotification(753);
        // The Intent wrapped by the full-screen PendingIntent is replayed as a MainActivity start.
        // MainActivity is then expected to move on to the accept screen.
        Intent open = shadowOf(notification.fullScreenIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, open).setup();
        Activity accept = AppRun.next(3000);
        assertTrue(String.valueOf(accept), accept instanceof AcceptVideoActivity);
        accept.findViewById(R.id.accept_btn).performClick();
        Activity connected = AppRun.next(5000);
        assertTrue(String.valueOf(connected), connected instanceof ConnectionFollowedActivity);
    }

    @Test
    public void theAcceptScreenWithoutACallCloses() {
        CallRun.main();
        Activity accept = Robolectric.buildActivity(AcceptVideoActivity.class).setup().get();
        // Built with no intent extras, the accept screen has no call to show and is already
        // finishing after setup.
        assertTrue(accept.isFinishing());
    }
}
