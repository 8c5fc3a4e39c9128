/*
 * In setUp, gives the QA user an answered call as the callee; the tests then open the gift dialog
 * from the call screen and send gifts through it. The dialog's first GridView is the page of
 * gifts. Items are chosen by item clicks or by real touch events, and the send view is found by
 * its text. A paid gift brings a success toast and a gift entry in the caller's inbox; a gift
 * dearer than the balance brings the insufficient-balance toast. Views are looked up by type with
 * a depth-first walk that can skip earlier matches.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.po.POGift;
import com.calvafen.atlas.tv.widget.ItemGiftView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts in a call: the dialog from the gift button, a paid gift, and one the balance can't pay. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    private Activity call;
    private CallRun caller;

    @Before
    public void setUp() {
        AppRun.start();
        CallRun.main();
        caller = CallRun.register().befriendQa();
        call = caller.callQaAndGetAccepted();
        // the callee reports the call as connected once it has joined the channel
        AppRun.waitFor(() -> false, 1000);
    }

    private Dialog openGifts() {
        // On this screen the gift dialog opens from btn_toggle_mute. The latest dialog Robolectric
        // recorded is taken once it is showing.
        call.findViewById(R.id.btn_toggle_mute).performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static GridView page(Dialog dialog) {
        // The grid may be added after the dialog shows, so it is polled for up to 2 s and then
        // looked up again for the result.
        AppRun.waitFor(() -> find(dialog.getWindow().getDecorView(), GridView.class) != null, 2000);
        return find(dialog.getWindow().getDecorView(), GridView.class);
    }

    @Test
    public void aGiftIsPaidAndSent() {
        Dialog dialog = openGifts();
        // performItemClick goes straight to the grid's item listener without any touch; the next
        // test covers the touch path.
        page(dialog).performItemClick(null, 0, 0);
        send(dialog);
        assertTrue(AppRun.waitFor(() -> call.getString(R.string.success_send_gift).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(AppRun.get("_stub/inbox?uid=" + caller.uid).contains("\"kind\":\"gift\""));
    }

    @Test
    public void theLastGiftOfThePageIsTappedAndSent() {
        Dialog dialog = openGifts();
        GridView grid = page(dialog);
        // Until every adapter item has a child view, getChildAt cannot reach the last gift.
        assertTrue(AppRun.waitFor(() -> grid.getChildCount() == grid.getAdapter().getCount(), 2000));
        int last = grid.getChildCount() - 1;
        tap(dialog, grid.getChildAt(last));
        ArrayList<View> send = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(send, call.getString(R.string.call_gift_send), View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the send string gets the tap. findViewsWithText
        // matches by containment and ignores case.
        tap(dialog, send.get(0));
        assertTrue(AppRun.waitFor(() -> call.getString(R.string.success_send_gift).equals(ShadowToast.getTextOfLatestToast()), 5000));
        String inbox = AppRun.get("_stub/inbox?uid=" + caller.uid);
        // The inbox entry must begin with the tapped item's gift id, so sending any other gift
        // fails here.
        assertTrue(inbox, inbox.contains("{\"giftid\":" + ((POGift) grid.getAdapter().getItem(last)).getGiftid() + ","));
    }

    /** A finger's tap on the view where the dialog shows it. */
    private static void tap(Dialog dialog, View view) {
        assertTrue(view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the centre of the view in window coordinates, the same space the decor view's
        // touch events use.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a click on the view under them.
        // The 300 ms wait afterwards lets the click be handled.
        dialog.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitFor(() -> false, 300);
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefused() {
        Dialog dialog = openGifts();
        // the second tag's dearest gift costs more than the balance
        find(dialog.getWindow().getDecorView(), ItemGiftView.class, 1).performClick();
        AppRun.waitFor(() -> false, 200);
        GridView grid = page(dialog);
        // The last item of the page is clicked; its position is all the listener is given.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        send(dialog);
        assertTrue(AppRun.waitFor(() -> call.getString(R.string.insufficient_balance).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private static void send(Dialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, dialog.getContext().getString(R.string.call_gift_send),
                View.FIND_VIEWS_WITH_TEXT);
        // Unlike tap, this takes the first match without checking that it is shown, and clicks it
        // directly.
        found.get(0).performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, 0);
    }

    /** The view of that type, depth first, skipping the first {@code skip} ones. */
    private static <T extends View> T find(View view, Class<T> type, int skip) {
        // The count of matches still to skip sits in a one-element array, so every recursive call
        // shares and decrements it.
        int[] left = {skip};
        return walk(view, type, left);
    }

    private static <T extends View> T walk(View view, Class<T> type, int[] left) {
        // The walk is pre-order: a matching view is counted before its children, and each match
        // decrements the counter. With skip 1, the first match sees 1 and leaves 0; the second
        // sees 0 and is returned.
        if (type.isInstance(view) && left[0]-- == 0) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = walk(group.getChildAt(i), type, left);
                if (found != null) return found;
            }
        }
        // Null comes back when there is no match, or fewer matches than skip plus one.
        return null;
    }
}
