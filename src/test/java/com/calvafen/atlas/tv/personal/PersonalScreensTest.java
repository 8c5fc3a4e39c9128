/*
 * Opens personal screens from the signed-in profile tab or from its settings screen and checks
 * each one's first behaviour. These are the black list's seeded entry, the feedback counter and
 * submit button, the bill's balances, and the phone check on the real-name screen. settings
 * reaches the settings screen through the gear icon, and findByText and findEdit search a screen's
 * view tree.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing started before: black list, live management, feedback, bill, real-name auth. */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {
    private Activity main;

    @Before
    public void setUp() {
        ProfileRun.start();
        main = ProfileRun.openProfileTab();
    }

    /**
     * Each call taps the gear again and returns whatever activity starts next within 5 s.
     */
    private Activity settings() {
        main.findViewById(R.id.personal_setting_icon).performClick();
        return AppRun.next(5000);
    }

    @Test
    public void blackListAndLiveManagementOpenFromSettings() {
        Activity setting = settings();
        ProfileRun.tap(setting, setting.getString(R.string.black_list_title));
        Activity black = AppRun.next(5000);
        assertTrue(String.valueOf(black), black instanceof BlackListActivity);
        // The backend's seeded black-list entry must appear within 3 s.
        assertTrue(AppRun.texts(black).toString(), ProfileRun.shows(black, "王二麻子", 3000));
        // The settings screen is still live under the black list, so its entry can be tapped
        // again.
        ProfileRun.tap(setting, setting.getString(R.string.live_management_title));
        Activity live = AppRun.next(5000);
        assertTrue(String.valueOf(live), live instanceof LiveManagementActivity);
    }

    @Test
    public void feedbackCountsTheTextAndEnablesSubmitOnlyWithText() {
        Activity setting = settings();
        ProfileRun.tap(setting, setting.getString(R.string.title_feedback));
        Activity feedback = AppRun.next(5000);
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);
        // The counter starts at 0/100, and the submit button is off while the text is empty.
        assertTrue(AppRun.texts(feedback).contains("0/100"));
        View submit = findByText(feedback, feedback.getString(R.string.common_submit));
        assertFalse(submit.isEnabled());
        EditText edit = findEdit(feedback.getWindow().getDecorView());
        edit.setText("hello");
        // hello has five characters, so the counter reads 5/100 and submit turns on; clearing the
        // text turns it off again.
        assertTrue(AppRun.texts(feedback).contains("5/100"));
        assertTrue(submit.isEnabled());
        edit.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void billShowsTicketsAndTheWithdrawablePrice() {
        ProfileRun.tap(main, main.getString(R.string.bill_title));
        Activity bill = AppRun.next(5000);
        assertTrue(String.valueOf(bill), bill instanceof MyBillActivity);
        // The raw ticket value from the backend, as text, is compared unformatted against the
        // screen.
        String tickets = com.google.gson.JsonParser.parseString(AppRun.get("account/getAccountInfo?token="
                + app.util.UserSession.getInstance().getToken())).getAsJsonObject().getAsJsonObject("data").get("ticket").getAsString();
        assertTrue(AppRun.texts(bill).toString(), ProfileRun.shows(bill, tickets, 5000));
        assertTrue(AppRun.texts(bill).contains("0.01"));
    }

    @Test
    public void authenticationAsksForACodeOnlyForAFullPhoneNumber() {
        ProfileRun.tap(main, main.getString(R.string.authentication_title));
        Activity auth = AppRun.next(5000);
        assertTrue(String.valueOf(auth), auth instanceof AuthenticationActivity);
        EditText phone = auth.findViewById(R.id.authentication_phone);
        View send = auth.findViewById(R.id.authentication_send);
        // Six digits are refused on the screen itself: a too-short toast appears, and the send
        // button stays enabled.
        phone.setText("138001");
        send.performClick();
        assertEquals(auth.getString(R.string.auth_phone_too_short), ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());

        phone.setText(backend.Backend.QA_MOBILE);
        send.performClick();
        // Waits until the stub endpoint's answer for the QA number contains the quoted verify key,
        // which the test takes as the sign that a code request reached the backend.
        assertTrue(AppRun.waitFor(() -> AppRun.get("_stub/code?account=" + backend.Backend.QA_MOBILE).contains("\"verify\""), 5000));
        // The countdown may already have ticked by the time the screen is read, so either 59s or
        // 60s passes.
        assertTrue(AppRun.texts(auth).toString(), ProfileRun.shows(auth, "59s", 3000) || ProfileRun.shows(auth, "60s", 100));
    }

    private static View findByText(Activity activity, String text) {
        return AppRun.viewWithText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first EditText in view order, or null when the tree has
     * none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
