/*
 * Tests profile editing from the edit-data screen opened off the profile tab. Text fields are
 * edited in FixDataActivity, which shows one of two input layouts. Gender, city and birthday come
 * from dialogs tapped by their button text. The avatar goes through the album and
 * ClipImageActivity, with activity results handed back by hand through Robolectric shadows. Each
 * saved value is then checked against the backend's user info, read by me().
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.util.UserSession;

/** Editing the profile from the profile tab: nickname, gender, city, birthday, avatar; saved with profile/sync. */
@RunWith(RobolectricTestRunner.class)
public class UserDataTest {
    private Activity userData;

    @Before
    public void setUp() {
        userData = ProfileRun.openFromProfileTab(R.string.personal_edit_data, UserDataActivity.class);
    }

    /**
     * Fetches the signed-in user's info from the backend and returns its data object, so
     * assertions see what was stored rather than what a screen shows.
     */
    private static JsonObject me() {
        return JsonParser.parseString(AppRun.get("user/getMyUserInfo?token=" + UserSession.getInstance().getToken()))
                .getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Returns the EditText that is the first child of whichever of the two layouts is visible,
     * checked name first; the test fails when neither is shown.
     */
    private static EditText shownEdit(Activity activity) {
        for (int id : new int[]{R.id.fixdata_name_lay, R.id.fixdata_signature_lay}) {
            android.view.ViewGroup lay = activity.findViewById(id);
            if (lay.isShown()) {
                return (EditText) lay.getChildAt(0);
            }
        }
        throw new AssertionError("no field shown");
    }

    @Test
    public void nicknameIsSavedAndShownAgain() {
        ProfileRun.tap(userData, userData.getString(R.string.label_nickname));
        Activity fix = AppRun.next(5000);
        assertTrue(String.valueOf(fix), fix instanceof FixDataActivity);
        shownEdit(fix).setText("Neo");
        ProfileRun.tap(fix, fix.getString(R.string.act_hall_right_name));
        // The screen finishes only after a successful save, so finishing is the success signal.
        assertTrue(AppRun.waitFor(fix::isFinishing, 5000));
        assertEquals("Neo", me().get("nickname").getAsString());
        // A newly launched edit screen must show the saved nickname, proving it reloads the stored
        // value.
        assertTrue(AppRun.texts(AppRun.launch(UserDataActivity.class)).contains("Neo"));
    }

    @Test
    public void signatureSaveWithAnExpiredSessionKeepsTheScreenAndSaysWhy() {
        ProfileRun.tap(userData, userData.getString(R.string.label_signature));
        Activity fix = AppRun.next(5000);
        shownEdit(fix).setText("hello");
        // the screen's user (the profile tab's late refresh may swap the session's object meanwhile)
        ((FixDataActivity) fix).userInfo.setToken("expired");
        ProfileRun.tap(fix, fix.getString(R.string.act_hall_right_name));
        // A failed save shows a toast, and the screen must stay open so the typed text is kept.
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertFalse(fix.isFinishing());
    }

    @Test
    public void genderCityAndBirthdayComeFromTheirDialogsAndAreSaved() {
        ProfileRun.tap(userData, userData.getString(R.string.label_gender));
        ProfileRun.tapInDialog(userData.getString(R.string.gender_male));
        ProfileRun.tap(userData, userData.getString(R.string.label_location));
        // Location and birthday are confirmed with whatever their dialogs show first, so later
        // checks only ask for a non-empty location and a year-month-day birthday, such as
        // 1990-1-5.
        ProfileRun.tapInDialog(userData.getString(R.string.common_confirm_text));
        ProfileRun.tap(userData, userData.getString(R.string.label_birthday));
        ProfileRun.tapInDialog(userData.getString(R.string.common_confirm_text));
        ProfileRun.tap(userData, userData.getString(R.string.text_save));
        assertTrue(AppRun.waitFor(userData::isFinishing, 5000));
        JsonObject me = me();
        // Picking male in the dialog is stored as M.
        assertEquals("M", me.get("gender").getAsString());
        assertFalse(me.get("location").getAsString().isEmpty());
        assertTrue(me.get("birth").getAsString(), me.get("birth").getAsString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        // The session's cached user must hold the same location as the backend, so other screens
        // see the change without a reload.
        assertEquals(me.get("location").getAsString(), UserSession.getInstance().getUser().getLocation());
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        // A 200 by 200 PNG in the cache dir serves as the album photo the gallery returns.
        File photo = new File(userData.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        userData.findViewById(R.id.avatar_image).performClick();
        ProfileRun.tapInDialog(userData.getString(R.string.pick_from_album));
        ShadowActivity shadow = shadowOf(userData);
        // Robolectric records startActivityForResult calls instead of running them; the gallery
        // request is taken from that record and answered with a file URI for the photo.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the exact intent the edit screen started, so it gets the
        // same extras.
        Activity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        ProfileRun.tap(clip, clip.getString(R.string.act_hall_right_name));
        assertTrue(AppRun.waitFor(clip::isFinishing, 3000));
        // Hands the crop screen's result code and data back to the edit screen, completing the
        // round trip the platform would make.
        shadow.receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        // Fixed one-second pause for the upload; the condition never holds.
        AppRun.waitFor(() -> false, 1000);
        ProfileRun.tap(userData, userData.getString(R.string.text_save));
        assertTrue(AppRun.waitFor(userData::isFinishing, 5000));
        // The stored avatar must lie under avatar/, showing that the uploaded file's path was
        // saved.
        assertTrue(me().get("avatar").getAsString(), me().get("avatar").getAsString().contains("avatar/"));
    }
}
