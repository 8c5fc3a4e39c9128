/*
 * Drives the login screen with Robolectric. Fields are filled through LoginEditView's inner edit
 * text, and the agreement box is ticked by a click. A login counts as successful by the intent the
 * app starts next and by the token left in UserSession. Started screens are taken from
 * Robolectric's queue of started intents rather than created. The account login uses the backend's
 * QA account, and the third-party buttons each reach one account per button.
 */
package com.calvafen.atlas.tv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.personal.OneWebViewActivity;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;
import com.calvafen.atlas.tv.view.LoginEditView;

import app.util.UserSession;
import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in: with account and password, the agreement page, and through WeChat, QQ or Weibo. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void accountLoginFromStartOpensMainAndRemembersAccount() {
        AppRun.launch(SplashActivity.class);
        Activity login = AppRun.next(15000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        type(login, R.id.account_input, Backend.QA_MOBILE);
        type(login, R.id.password_input, Backend.QA_PASSWORD);
        // Both fields are filled, but the button waits for the agreement box.
        assertFalse(login.findViewById(R.id.loginButton).isEnabled());
        // Only now, with the box ticked, does the button become enabled.
        tick(login);
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());
        login.findViewById(R.id.loginButton).performClick();

        assertStarts(MainActivity.class, 5000);
        // The login screen finishes itself once the main screen is started.
        assertTrue(login.isFinishing());
        assertFalse(TextUtils.isEmpty(UserSession.getInstance().getToken()));
        // The next login screen shows the account of this login.
        Activity again = AppRun.launch(LoginActivity.class);
        // A new login screen's account field is filled with the mobile of the last login.
        assertEquals(Backend.QA_MOBILE, field(again, R.id.account_input).getEditext().getText().toString());
    }

    @Test
    public void passwordUnderSixCharactersIsRefused() {
        // Five characters, one under the six the rule asks for.
        Activity login = filledLogin("12345");
        login.findViewById(R.id.loginButton).performClick();
        // The condition never holds, so this only gives the click 300 ms before the toast is read.
        AppRun.waitFor(() -> false, 300);
        assertEquals(login.getString(R.string.register_password_short), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheBackendError() {
        // Six characters pass the length rule, so the refusal comes from the backend, and its
        // message is shown as is.
        Activity login = filledLogin("654321");
        login.findViewById(R.id.loginButton).performClick();
        assertTrue(AppRun.waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementOpensWithAndWithoutTheBoxTicked() {
        Activity login = AppRun.launch(LoginActivity.class);
        login.findViewById(R.id.tv_agreement).performClick();
        Activity unticked = AppRun.next(3000);
        assertTrue(String.valueOf(unticked), unticked instanceof OneWebViewActivity);
        // Even without the tick, the link opens the agreement page.
        assertTrue(unticked.getIntent().getStringExtra("url").contains("user_agreement.php"));

        tick(login);
        login.findViewById(R.id.tv_agreement).performClick();
        Activity page = AppRun.next(3000);
        assertTrue(String.valueOf(page), page instanceof OneWebViewActivity);
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.contains("user_agreement.php"));
    }

    @Test
    public void thirdPartyLoginShowsWhatThePlatformAnswers() {
        Activity login = AppRun.launch(LoginActivity.class);
        login.findViewById(R.id.tv_wechat).performClick();
        // The condition never holds; this just waits 200 ms for the toast.
        AppRun.waitFor(() -> false, 200);
        assertEquals(login.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // QQ and Weibo sign this install's account in: the screen trades its ids at user/active
        // for a session, and signing in again reaches the same account
        String qq = signIn(R.id.tv_qq);
        // Signing in twice through the same button reaches the same uid2.
        assertEquals(qq, signIn(R.id.tv_qq));
        String weibo = signIn(R.id.tv_weibo);
        assertEquals(weibo, signIn(R.id.tv_weibo));
        // The two buttons reach different accounts.
        assertNotEquals(qq, weibo);
    }

    private static String signIn(int platform) {
        AppRun.launch(LoginActivity.class).findViewById(platform).performClick();
        assertStarts(MainActivity.class, 5000);
        assertFalse(TextUtils.isEmpty(UserSession.getInstance().getToken()));
        return UserSession.getInstance().getUid2();
    }

    private static Activity filledLogin(String password) {
        Activity login = AppRun.launch(LoginActivity.class);
        type(login, R.id.account_input, Backend.QA_MOBILE);
        type(login, R.id.password_input, password);
        tick(login);
        return login;
    }

    /**
     * Checks that the app starts the given screen next. The main screen is not created here: its
     * feed belongs to another part.
     */
    static void assertStarts(Class<? extends Activity> screen, long timeoutMillis) {
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call takes one intent off Robolectric's queue; the array
        // carries the intent out of the lambda.
        AppRun.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        // waitFor's own result is ignored, so a timeout is reported here as nothing started.
        assertNotNull("nothing started", started[0]);
        // The screen is matched by the class name of the started intent's component.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
    }

    static LoginEditView field(Activity activity, int id) {
        return (LoginEditView) activity.findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        field(activity, id).getEditext().setText(text);
        AppRun.waitFor(() -> true, 0);
    }

    private static void tick(Activity login) {
        ((CheckBox) login.findViewById(R.id.agreement_check)).performClick();
        AppRun.waitFor(() -> true, 0);
    }
}
