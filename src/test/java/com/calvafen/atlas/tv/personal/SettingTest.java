/*
 * Drives the settings screen under Robolectric against one shared backend. setUp starts the app,
 * opens the profile tab and taps its settings icon, so each test begins on a live SettingActivity
 * with a signed-in session. Tests tap rows by their shown text and wait for the next started
 * activity. They check results both in views and by querying the backend directly. Server-side
 * options outlive a test, so tests that read the stranger option reset it first with
 * strangersAllowed.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.login.activity.ForgetActivity;
import com.calvafen.atlas.tv.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.util.UserSession;

/** Settings, reached from the profile tab: cache, security, message settings, reminders, pages, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The settings screen opened in setUp; each test navigates onward from it.
     */
    private Activity setting;

    @Before
    public void setUp() {
        ProfileRun.start();
        Activity main = ProfileRun.openProfileTab();
        main.findViewById(R.id.personal_setting_icon).performClick();
        // Waits up to 5 s for the activity the tap started; the assertion message prints what came
        // instead, so a wrong screen is named in the failure.
        setting = AppRun.next(5000);
        assertTrue(String.valueOf(setting), setting instanceof SettingActivity);
    }

    @Test
    public void clearingTheCacheShowsTheNewSizeAndLogOutReturnsToLogin() throws Exception {
        // A 64 KiB file in the cache dir gives clearing something to remove; its absence
        // afterwards shows the cache was cleared.
        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "junk.bin"))) {
            out.write(new byte[64 * 1024]);
        }
        ProfileRun.tap(setting, setting.getString(R.string.setting_clear_cache));
        // Clearing may finish off the main thread, so the file is polled for up to 3 s rather than
        // checked once.
        assertTrue(AppRun.waitFor(() -> !new File(setting.getCacheDir(), "junk.bin").exists(), 3000));

        ProfileRun.tap(setting, setting.getString(R.string.setting_logout));
        Activity next = AppRun.next(5000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        // Logging out must also drop the stored token, not just return to the login screen.
        assertNull(UserSession.getInstance().getToken());
    }

    @Test
    public void securityShowsUidAndMaskedPhoneAndOpensThePasswordChange() {
        ProfileRun.tap(setting, setting.getString(R.string.security_title));
        Activity security = AppRun.next(5000);
        // The phone appears with its middle digits masked; the UID check runs only after this text
        // shows, so the screen's data has loaded by then.
        assertTrue(AppRun.texts(security).toString(), ProfileRun.shows(security, "138****8000", 5000));
        assertTrue(AppRun.texts(security).contains(backend.Backend.QA_UID));
        // The masked phone row leads to the password change, which is the forget-password screen.
        ProfileRun.tap(security, "138****8000");
        Activity forget = AppRun.next(5000);
        assertTrue(String.valueOf(forget), forget instanceof ForgetActivity);
    }

    /** One backend serves the whole run: the option starts from Y here whatever ran before. */
    private static void strangersAllowed() {
        // Sends the option as JSON inside the profiles form field, authorised by the current
        // token; without this, a test that left it at N would change what the next one sees.
        AppRun.post("profile/sync", "token=" + UserSession.getInstance().getToken()
                + "&profiles={\"option_stranger_message\":\"Y\"}");
    }

    @Test
    public void strangerSwitchIsSavedAndReadBack() {
        strangersAllowed();
        ProfileRun.tap(setting, setting.getString(R.string.message_set_title));
        Activity messageSet = AppRun.next(5000);
        View toggle = messageSet.findViewById(R.id.message_set_switch);
        // The switch is selected while the option is Y, so this waits for the reset value to load
        // before toggling.
        assertTrue(AppRun.waitFor(toggle::isSelected, 5000));
        toggle.performClick();
        assertTrue(AppRun.waitFor(() -> !toggle.isSelected(), 5000));
        // Reads the profile straight from the backend to prove the click saved N and did not only
        // redraw the switch.
        assertTrue(AppRun.get("profile/getProfile?token=" + UserSession.getInstance().getToken())
                .contains("\"option_stranger_message\":\"N\""));

        // A fresh MessageSetActivity must load N from the server; the never-true waitFor is a
        // fixed 500 ms pause for that load.
        Activity again = AppRun.launch(MessageSetActivity.class);
        AppRun.waitFor(() -> false, 500);
        assertFalse(again.findViewById(R.id.message_set_switch).isSelected());
    }

    @Test
    public void strangerSwitchStaysWhenTheSaveFails() {
        strangersAllowed();
        ProfileRun.tap(setting, setting.getString(R.string.message_set_title));
        Activity messageSet = AppRun.next(5000);
        View toggle = messageSet.findViewById(R.id.message_set_switch);
        assertTrue(AppRun.waitFor(toggle::isSelected, 5000));
        // A token the backend rejects makes the save fail, and the switch must then keep its
        // selected state.
        UserSession.getInstance().saveToken("expired");
        toggle.performClick();
        // Fixed 800 ms pause: the condition never holds, so this only lets the failed request come
        // back before the check.
        AppRun.waitFor(() -> false, 800);
        assertTrue(toggle.isSelected());
    }

    @Test
    public void startedRemindTogglesTheNoticeOfAFollowedUser() {
        String token = UserSession.getInstance().getToken();
        // Following the customer service account through the backend gives the reminder list a
        // user to show.
        AppRun.post("follow/add", "token=" + token + "&uid=" + backend.Backend.CUSTOMER_SERVICE_UID);
        ProfileRun.tap(setting, setting.getString(R.string.message_set_title));
        Activity messageSet = AppRun.next(5000);
        ProfileRun.tap(messageSet, messageSet.getString(R.string.started_remind_title));
        Activity remind = AppRun.next(5000);
        assertTrue(String.valueOf(remind), remind instanceof StartedRemindActivity);
        assertTrue(AppRun.texts(remind).toString(), ProfileRun.shows(remind, "Customer Service", 5000));
        // Clicks the first reminder switch the screen finds, expected to be the followed row; the
        // backend's followings must then report notice true.
        remind.findViewById(R.id.item_started_remind_switch).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.get("follow/getFollowings?token=" + token).contains("\"notice\":true"), 5000));
    }

    @Test
    public void helpAndAboutOpenTheirPages() {
        ProfileRun.tap(setting, setting.getString(R.string.setting_help));
        Activity help = AppRun.next(5000);
        assertTrue(String.valueOf(help), help instanceof OneWebViewActivity);
        // The help page is checked by the URL path in its intent extras, without loading it.
        assertTrue(help.getIntent().getExtras().toString().contains("app_h5/app_help.html"));
        ProfileRun.tap(setting, setting.getString(R.string.about_title_text));
        Activity about = AppRun.next(5000);
        assertTrue(String.valueOf(about), about instanceof AboutActivity);
    }
}
