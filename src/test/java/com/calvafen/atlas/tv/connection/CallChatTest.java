/*
 * Before every test, puts the QA user into an answered call as the callee, using
 * CallRun.callQaAndGetAccepted. It then checks the call screen's chat in both directions. A typed
 * line has to reach the other account's inbox at _stub/inbox, and a line that account sends
 * through videoMessage/send has to appear among the screen's texts.
 */
package com.calvafen.atlas.tv.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The chat of a call: a line sent from the call's input, and one that arrives. */
@RunWith(RobolectricTestRunner.class)
public class CallChatTest {
    private Activity call;
    private CallRun caller;

    @Before
    public void setUp() {
        AppRun.start();
        CallRun.main();
        caller = CallRun.register().befriendQa();
        call = caller.callQaAndGetAccepted();
    }

    private boolean shows(String text) {
        // Matches by substring, so a line shown with other text around it still counts.
        return AppRun.texts(call).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void aLineTypedInTheCallGoesToTheOtherSideAndShows() {
        // The input is not shown until the call's root view has been clicked.
        call.findViewById(R.id.rl_root).performClick();
        AppRun.waitFor(() -> false, 100);
        EditText input = call.findViewById(R.id.et_content);
        assertTrue(input.isShown());
        input.requestFocus();
        input.setText("hello there");
        // Enter is sent as a down and an up event. Afterwards the field must be empty, so sending
        // clears it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("", input.getText().toString());
        assertTrue(AppRun.waitFor(() -> AppRun.get("_stub/inbox?uid=" + caller.uid).contains("hello there"), 5000));
        assertTrue(AppRun.texts(call).toString(), AppRun.waitFor(() -> shows("hello there"), 2000));
    }

    @Test
    public void aLineFromTheOtherSideShows() {
        assertEquals(0, caller.api("videoMessage/send?receiver=" + Backend.QA_UID + "&content=good%20evening"));
        assertTrue(AppRun.texts(call).toString(), AppRun.waitFor(() -> shows("good evening"), 5000));
    }

    @Test
    public void anEmptyLineIsNotSent() {
        call.findViewById(R.id.rl_root).performClick();
        EditText input = call.findViewById(R.id.et_content);
        // Only the up event of Enter reaches an empty field. A fixed 1 s then passes before the
        // inbox is checked for any call_chat entry, because an absence cannot be polled for.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.waitFor(() -> false, 1000);
        assertTrue(!AppRun.get("_stub/inbox?uid=" + caller.uid).contains("call_chat"));
    }
}
