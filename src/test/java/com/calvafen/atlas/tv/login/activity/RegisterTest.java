/*
 * Exercises sign-up from the login screen against the test backend. It covers the phone screen
 * with an SMS code, switching to and from the e-mail screen, and the refusals for a wrong code and
 * for an e-mail already taken. Codes are never guessed: code reads the one the backend issued from
 * its stub endpoint. newMobile and the nanoTime-based addresses give each run accounts that are
 * new to the backend. Both helpers are package-visible and PasswordTest uses them too.
 */
package com.calvafen.atlas.tv.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;

import app.util.UserSession;
import backend.Backend;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing up from the login screen: by phone with an SMS code, or by e-mail with an e-mail code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void registerByPhoneLandsLoggedInOnMain() {
        Activity login = AppRun.launch(LoginActivity.class);
        Activity phone = openPhoneRegister(login);
        String mobile = newMobile();
        LoginTest.type(phone, R.id.account_input, mobile);
        TextView codeButton = phone.findViewById(R.id.tv_get_code);
        codeButton.performClick();
        // The code is on its way: the button counts down from 60 s.
        assertTrue(codeButton.getText().toString(), AppRun.waitFor(() -> codeButton.getText().toString().matches("(60|59)s"), 5000));
        // The button stays disabled while the countdown runs, so a second code cannot be requested
        // from the UI.
        assertFalse(codeButton.isEnabled());
        LoginTest.type(phone, R.id.code_input, code(mobile));
        LoginTest.type(phone, R.id.password_input, "secret1");
        phone.findViewById(R.id.btn_register).performClick();

        // Registration signs the user in: the main screen starts, the login and register screens
        // both finish, and a token is stored.
        LoginTest.assertStarts(MainActivity.class, 5000);
        assertTrue(login.isFinishing());
        assertTrue(phone.isFinishing());
        assertFalse(TextUtils.isEmpty(UserSession.getInstance().getToken()));
        // The new account logs in with its password.
        assertTrue(AppRun.post("user/login", "username=" + mobile + "&password=" + Backend.md5("secret1")).contains("\"errno\":0"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity phone = openPhoneRegister(AppRun.launch(LoginActivity.class));
        String mobile = newMobile();
        LoginTest.type(phone, R.id.account_input, mobile);
        phone.findViewById(R.id.tv_get_code).performClick();
        AppRun.waitFor(() -> !phone.findViewById(R.id.tv_get_code).isEnabled(), 5000);
        // Any code other than the real one will do: if the backend sent 000000, then 111111 is
        // typed, otherwise 000000.
        String wrong = code(mobile).equals("000000") ? "111111" : "000000";
        LoginTest.type(phone, R.id.code_input, wrong);
        LoginTest.type(phone, R.id.password_input, "secret1");
        phone.findViewById(R.id.btn_register).performClick();
        // The toast is matched against this literal text rather than a string resource.
        assertTrue(AppRun.waitFor(() -> "wrong or expired code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No screen was started and the register screen stays open, so the user can correct the
        // code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void registerByEmailAfterSwitchingScreens() {
        Activity login = AppRun.launch(LoginActivity.class);
        Activity phone = openPhoneRegister(login);
        phone.findViewById(R.id.tv_email_register).performClick();
        Activity email = AppRun.next(3000);
        assertTrue(String.valueOf(email), email instanceof EmailRegisteredActivity);
        assertTrue(phone.isFinishing());
        // And back again: each switch replaces the other screen.
        email.findViewById(R.id.tv_phonenum_register).performClick();
        Activity phoneAgain = AppRun.next(3000);
        assertTrue(String.valueOf(phoneAgain), phoneAgain instanceof PhoneNumRegisteredActivity);
        assertTrue(email.isFinishing());
        // A third switch leaves an e-mail screen, which the rest of the test fills in.
        phoneAgain.findViewById(R.id.tv_email_register).performClick();
        email = AppRun.next(3000);

        // nanoTime makes the address new for this run, so the backend holds no account for it yet.
        String address = "u" + System.nanoTime() + "@example.com";
        LoginTest.type(email, R.id.account_input, address);
        TextView codeButton = email.findViewById(R.id.center_button);
        codeButton.performClick();
        // A disabled code button shows the countdown started, so a code has been issued and can be
        // read.
        assertTrue(AppRun.waitFor(() -> !codeButton.isEnabled(), 5000));
        LoginTest.type(email, R.id.code_input, code(address));
        LoginTest.type(email, R.id.password_input, "secret2");
        email.findViewById(R.id.rigister_button).performClick();
        LoginTest.assertStarts(MainActivity.class, 5000);
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeForAnEmailAlreadyRegisteredIsRefused() {
        String address = "taken" + System.nanoTime() + "@example.com";
        // Registers the address over the API first, so the code request made from the screen below
        // is for a taken account.
        AppRun.post("user/getEmailCode", "email=" + address + "&type=reg");
        AppRun.post("user/registerEmail", "email=" + address + "&code=" + code(address) + "&password=" + Backend.md5("secret3"));
        Activity phone = openPhoneRegister(AppRun.launch(LoginActivity.class));
        phone.findViewById(R.id.tv_email_register).performClick();
        Activity email = AppRun.next(3000);
        LoginTest.type(email, R.id.account_input, address);
        email.findViewById(R.id.center_button).performClick();
        assertTrue(AppRun.waitFor(() -> "account already registered".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No code went out, so there is no countdown.
        assertTrue(email.findViewById(R.id.center_button).isEnabled());
    }

    private static Activity openPhoneRegister(Activity login) {
        login.findViewById(R.id.tv_register).performClick();
        Activity phone = AppRun.next(3000);
        assertTrue(String.valueOf(phone), phone instanceof PhoneNumRegisteredActivity);
        // The title check confirms the phone variant of the register screen, not just its class.
        assertEquals(phone.getString(R.string.register_phone_title), ((TextView) phone.findViewById(R.id.ic_add_title)).getText().toString());
        return phone;
    }

    /** A phone number no test has used yet. */
    static String newMobile() {
        // Builds 139 followed by the last eight decimal digits of nanoTime, zero-padded:
        // 1234567890123 gives 13967890123, and a remainder of 42 gives 13900000042.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** The code that the backend sent to the account (by SMS or e-mail). */
    static String code(String account) {
        // Asks the backend's stub endpoint for the code it holds for this account and returns
        // data.code as text; the same lookup serves phone numbers and e-mail addresses.
        return JsonParser.parseString(AppRun.get("_stub/code?account=" + account)).getAsJsonObject()
                .getAsJsonObject("data").get("code").getAsString();
    }
}
