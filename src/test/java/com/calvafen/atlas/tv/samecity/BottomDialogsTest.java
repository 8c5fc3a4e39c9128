/*
 * Opens the edit-profile screen from the profile tab and works its bottom dialogs through their
 * rows: the birthday date wheels, the gender choices, the city wheel and the avatar's
 * album-or-camera sheet. swipe sends a down, move and up touch to a LoopView so the wheel settles
 * a given number of rows away. Each test then confirms or cancels by tapping text and reads the
 * row's TextView from the screen's binding. Row texts are set before a dialog opens, so the wheels
 * start from known values.
 */
package com.calvafen.atlas.tv.samecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityUserDataBinding;
import com.calvafen.atlas.tv.home.FeedRun;
import com.calvafen.atlas.tv.personal.ProfileRun;
import com.calvafen.atlas.tv.personal.UserDataActivity;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.dialog.CityPickerDialog;
import app.dialog.DatePickerDialog;
import lib.app.main.feature.dialog.CityData;

/** Job 19: the bottom dialogs, opened from the rows of the edit-profile screen. */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogsTest {
    private Activity userData;
    /**
     * Binding of the edit-profile screen, giving the tests direct access to its row TextViews.
     */
    private ActivityUserDataBinding rows;

    @Before
    public void setUp() {
        userData = ProfileRun.openFromProfileTab(R.string.personal_edit_data, UserDataActivity.class);
        rows = FeedRun.binding(userData);
    }

    /** A finger dragged over the wheel by the given rows (positive: up, to later items). */
    private static void swipe(LoopView wheel, int rowsUp) {
        // The wheel is taken to show seven rows, so one row is a seventh of its height: a 700 px
        // wheel moves 100 px per row.
        float rowHeight = wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Starts at mid-height; moving up (to a smaller y) by n rows turns the wheel to later
        // items.
        float y = wheel.getHeight() / 2f;
        // All three events pass t as downTime, so the view treats them as one gesture, 100 ms
        // long.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rowsUp * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rowsUp * rowHeight, 0));
    }

    @Test
    public void birthdayWheelsOfferTheLast51YearsAndReportTheTurnedDate() {
        // The preset text is what the dialog reads to place its wheels.
        rows.birthdayView.setText("2000-03-05");
        ProfileRun.tap(userData, userData.getString(R.string.label_birthday));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = dialog.years;
        // 51 entries, from now − 50 through now inclusive, oldest first: index 0 is now − 50 and
        // index 50 is now.
        assertEquals(51, years.size());
        assertEquals(userData.getString(R.string.date_year_format, String.valueOf(now - 50)), years.get(0));
        assertEquals(userData.getString(R.string.date_year_format, String.valueOf(now)), years.get(50));
        // the wheel opens at the shown date
        assertEquals(years.indexOf(userData.getString(R.string.date_year_format, "2000")), dialog.binding.yearLoopView.getSelectedItem());

        // One row up turns the year from 2000 to 2001.
        swipe(dialog.binding.yearLoopView, 1);
        ProfileRun.tapInDialog(userData.getString(R.string.common_confirm_text));
        // The date comes back without leading zeros: "2000-03-05" plus one year gives "2001-3-5".
        assertEquals("2001-3-5", rows.birthdayView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dayPastTheTurnedMonthsEndMovesToThatMonthsLastDay() {
        rows.birthdayView.setText("2000-03-31");
        ProfileRun.tap(userData, userData.getString(R.string.label_birthday));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // March back to February of the leap year 2000: the 31st becomes the 29th
        swipe(dialog.binding.monthLoopView, -1);
        ProfileRun.tapInDialog(userData.getString(R.string.common_confirm_text));
        // 2000 is divisible by 400, so it is a leap year and February ends on the 29th.
        assertEquals("2000-2-29", rows.birthdayView.getText().toString());
    }

    @Test
    public void genderCancelKeepsTheRowAndTheSecretAnswerIsShown() {
        String before = rows.genderView.getText().toString();
        ProfileRun.tap(userData, userData.getString(R.string.label_gender));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProfileRun.tapInDialog(userData.getString(R.string.common_cancel_text));
        assertFalse(dialog.isShowing());
        // Cancel leaves the row's text as it was.
        assertEquals(before, rows.genderView.getText().toString());

        ProfileRun.tap(userData, userData.getString(R.string.label_gender));
        ProfileRun.tapInDialog(userData.getString(R.string.gender_secret));
        // The secret choice reaches the row as the same string as its label.
        assertEquals(userData.getString(R.string.gender_secret), rows.genderView.getText().toString());
    }

    @Test
    public void cityWheelReportsTheCityTurnedTo() {
        ProfileRun.tap(userData, userData.getString(R.string.label_location));
        CityPickerDialog dialog = (CityPickerDialog) ShadowDialog.getLatestDialog();
        // The city wheel opens at index 0, so two rows up lands on CityData.cities[2].
        assertEquals(0, dialog.binding.cityLoopView.getSelectedItem());
        swipe(dialog.binding.cityLoopView, 2);
        ProfileRun.tapInDialog(userData.getString(R.string.common_confirm_text));
        assertEquals(CityData.cities[2], rows.locationView.getText().toString());
    }

    @Test
    public void albumsOrCameraDialogCameraOpensTheCameraAndCancelStartsNothing() {
        // Drains the starts-for-result queued by earlier screens, so the null check below sees
        // only what this test causes.
        while (shadowOf(userData).getNextStartedActivityForResult() != null) {
            // the starts before this screen
        }
        userData.findViewById(R.id.avatar_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProfileRun.tapInDialog(userData.getString(R.string.common_cancel_text));
        assertFalse(dialog.isShowing());
        // Cancel starts no activity for result.
        assertNull(shadowOf(userData).getNextStartedActivityForResult());

        userData.findViewById(R.id.avatar_image).performClick();
        ProfileRun.tapInDialog(userData.getString(R.string.pick_from_camera));
        // A wait whose condition holds at once with no timeout, run before the started intent is
        // read.
        AppRun.waitFor(() -> true, 0);
        // The camera choice starts an ACTION_IMAGE_CAPTURE intent for result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(userData).getNextStartedActivityForResult().intent.getAction());
    }
}
