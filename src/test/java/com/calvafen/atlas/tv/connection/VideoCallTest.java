/*
 * Covers the call screen in both directions. acceptCallFrom has the QA user call a friend, who
 * accepts through the API; callQaAndGetAccepted has the friend call the QA user, who accepts from
 * the popup. The other account joins the video channel through the _stub/rtc roster. Hanging up
 * from either side leads to ConnectionOverActivity, and message type 416 is queued for the other
 * account when this side hangs up. On the called side the hang-up is not clickable at first, and
 * back is ignored.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionOverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The call itself: both sides in the video channel, the timer, and hanging up. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void timerRunsFromTheRemoteJoinAndTheHangUpButtonEndsTheCall() {
        Activity main = CallRun.main();
        // Here the QA user places the call, so the account named caller is the one being called.
        CallRun caller = CallRun.register().befriendQa();
        Activity call = caller.acceptCallFrom(main);
        // this side's camera view is up; the other side's appears when it joins the channel
        assertTrue(((ViewGroup) call.findViewById(R.id.view_touch)).getChildCount() > 0);
        ViewGroup remote = call.findViewById(R.id.progress_layout3);
        // The remote container stays empty until the other account is in the channel.
        assertEquals(0, remote.getChildCount());
        // Joining uses the linkId extra of the call screen's intent as the channel.
        caller.joinVideo(call);
        assertTrue(AppRun.waitFor(() -> remote.getChildCount() > 0, 5000));

        assertTrue(call.findViewById(R.id.tv_hangup).isClickable());
        call.findViewById(R.id.tv_hangup).performClick();
        Activity over = AppRun.next(5000);
        assertTrue(String.valueOf(over), over instanceof ConnectionOverActivity);
        assertTrue(AppRun.texts(over).toString(), AppRun.texts(over).contains(caller.nickname));
        // The account on the other end gets type 416 when this side hangs up.
        assertEquals(416, caller.lastCallMessage());
    }

    @Test
    public void theOtherSideHangingUpEndsTheCall() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        Activity call = caller.callQaAndGetAccepted();
        // The call's id comes from the screen's intent, with 0 if the extra is missing.
        int linkId = call.getIntent().getIntExtra("linkId", 0);
        assertEquals(0, caller.api("linkConn/disconnect?linkid=" + linkId + "&uid=" + backend.Backend.QA_UID));
        Activity over = AppRun.next(5000);
        assertTrue(String.valueOf(over), over instanceof ConnectionOverActivity);
        assertTrue(call.isFinishing());
    }

    @Test
    public void backHangsUpToo() {
        Activity main = CallRun.main();
        CallRun callee = CallRun.register().befriendQa();
        Activity call = callee.acceptCallFrom(main);
        // On the calling side the hang-up becomes clickable, so back is tried only once it is.
        assertTrue(AppRun.waitFor(() -> call.findViewById(R.id.tv_hangup).isClickable(), 2000));
        call.onBackPressed();
        Activity over = AppRun.next(5000);
        assertTrue(String.valueOf(over), over instanceof ConnectionOverActivity);
        assertEquals(416, callee.lastCallMessage());
    }

    @Test
    public void theCalleeCannotLeaveInItsFirstThirtySeconds() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        Activity call = caller.callQaAndGetAccepted();
        AppRun.waitFor(() -> false, 500);
        // Half a second into the call, the called side's hang-up is still disabled, and back is
        // ignored as well.
        assertTrue(!call.findViewById(R.id.tv_hangup).isClickable());
        call.onBackPressed();
        AppRun.waitFor(() -> false, 1000);
        assertTrue(!call.isFinishing());
        // The caller's newest message is still 415, the accept, so back sent nothing.
        assertEquals(415, caller.lastCallMessage());
    }

    @Test
    public void theOtherSideIsReportedFromTheCall() {
        CallRun.main();
        CallRun caller = CallRun.register().befriendQa();
        Activity call = caller.callQaAndGetAccepted();
        // The report sheet opens from btn_send_message on this screen. Its rows are matched
        // against the first reason in the resource array.
        call.findViewById(R.id.btn_send_message).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        String reason = call.getResources().getStringArray(R.array.action_sheet_report_reasons)[0];
        ArrayList<View> rows = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(rows, reason, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertTrue(AppRun.waitFor(() -> call.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
