/*
 * Drives the password-reset flow through the real screens against the test backend, starting
 * either from the login screen's forgotten-password link or from the security screen's bound-phone
 * row. Each test first creates a phone account over the backend API with newUser. It then walks
 * ForgetActivity into ResetPasswordActivity through resetAfterTheCode, which reads the sent code
 * back from the backend. Results are checked on screen and by logging in over the API with login,
 * so both the new and the old password are tried against the backend.
 */
package com.calvafen.atlas.tv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.personal.SecurityActivity;

import app.util.UserSession;
import backend.Backend;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: a code to the phone or e-mail, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        // Runs before every test; the AppRun launch, next and post calls below rely on it.
        AppRun.start();
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        String mobile = newUser("oldpass1");
        Activity login = AppRun.launch(LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // Waits up to 3 s for the activity that the tap started; if the instanceof check fails,
        // that activity's toString is the failure message.
        Activity forget = AppRun.next(3000);
        assertTrue(String.valueOf(forget), forget instanceof ForgetActivity);
        LoginTest.type(forget, R.id.account_input, mobile);
        Activity reset = resetAfterTheCode(forget, mobile);

        LoginTest.type(reset, R.id.password_input, "newpass1");
        reset.findViewById(R.id.submit_button).performClick();
        LoginTest.assertStarts(MainActivity.class, 5000);
        // All three screens must be finishing once the main screen has started after the reset.
        assertTrue(login.isFinishing() && forget.isFinishing() && reset.isFinishing());
        assertFalse(TextUtils.isEmpty(UserSession.getInstance().getToken()));
        // Checked over the API, not the UI: the new password must work and the old one must now
        // fail.
        assertTrue(login("newpass1", mobile));
        assertFalse(login("oldpass1", mobile));
    }

    @Test
    public void accountMustBeAPhoneNumberOrAnEmail() {
        Activity login = AppRun.launch(LoginActivity.class);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity forget = AppRun.next(3000);
        LoginTest.type(forget, R.id.account_input, "12345");
        forget.findViewById(R.id.getcode).performClick();
        // The condition is never true, so this only runs the looper for the full 300 ms to let the
        // toast appear.
        AppRun.waitFor(() -> false, 300);
        assertEquals(forget.getString(R.string.register_invalid_account), ShadowToast.getTextOfLatestToast());
        // The account is refused before any code is requested, so the button is not disabled for a
        // countdown.
        assertTrue(forget.findViewById(R.id.getcode).isEnabled());
    }

    @Test
    public void changedFromTheSecurityScreenTheUserLogsInAgain() {
        String mobile = newUser("oldpass2");
        // Logs in over the API and stores the returned token, so the security screen opens as this
        // user without going through the login screen.
        String token = JsonParser.parseString(AppRun.post("user/login", "username=" + mobile + "&password=" + Backend.md5("oldpass2")))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        UserSession.getInstance().saveToken(token);
        Activity security = AppRun.launch(SecurityActivity.class);
        TextView phone = security.findViewById(R.id.security_phone);
        // Waits for the bound phone to load before its parent row is clicked.
        assertTrue(AppRun.waitFor(() -> phone.getText().length() > 0, 5000));
        ((View) phone.getParent()).performClick();
        Activity forget = AppRun.next(3000);
        assertTrue(String.valueOf(forget), forget instanceof ForgetActivity);
        // The account is the bound phone, and it cannot be changed.
        assertEquals(mobile, LoginTest.field(forget, R.id.account_input).getEditext().getText().toString());
        assertFalse(LoginTest.field(forget, R.id.account_input).getEditext().isEnabled());
        Activity reset = resetAfterTheCode(forget, mobile);
        assertEquals(reset.getString(R.string.common_submit), ((TextView) reset.findViewById(R.id.submit_button)).getText().toString());

        LoginTest.type(reset, R.id.password_input, "newpass2");
        reset.findViewById(R.id.submit_button).performClick();
        // This path ends on the login screen rather than the main screen, so the user must sign in
        // again with the new password.
        Activity next = AppRun.next(5000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertTrue(security.isFinishing() && forget.isFinishing() && reset.isFinishing());
        assertTrue(login("newpass2", mobile));
    }

    /** Registers a new phone account through the backend's API, as the register screen does. */
    private static String newUser(String password) {
        // A new number each time keeps this account apart from those that other tests registered
        // on the same backend.
        String mobile = RegisterTest.newMobile();
        AppRun.post("user/getCode", "mobile=" + mobile + "&type=reg");
        AppRun.post("user/register", "mobile=" + mobile + "&code=" + RegisterTest.code(mobile) + "&password=" + Backend.md5(password));
        return mobile;
    }

    private static boolean login(String password, String mobile) {
        // Success is read from the raw response text: true only if it contains an errno of 0. The
        // password is sent as Backend.md5 of the plain text, as in newUser.
        return AppRun.post("user/login", "username=" + mobile + "&password=" + Backend.md5(password)).contains("\"errno\":0");
    }

    /** Asks for the code, types the one the backend sent, and goes on to the reset screen. */
    private static Activity resetAfterTheCode(Activity forget, String mobile) {
        forget.findViewById(R.id.getcode).performClick();
        // The button turning disabled marks that the code request was accepted and the countdown
        // began; only then is the code read from the backend.
        assertTrue(AppRun.waitFor(() -> !forget.findViewById(R.id.getcode).isEnabled(), 5000));
        LoginTest.type(forget, R.id.code_input, RegisterTest.code(mobile));
        forget.findViewById(R.id.nextbt).performClick();
        Activity reset = AppRun.next(3000);
        assertTrue(String.valueOf(reset), reset instanceof ResetPasswordActivity);
        return reset;
    }
}
