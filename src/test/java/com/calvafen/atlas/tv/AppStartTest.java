/*
 * Checks where the launcher leads. With no stored session, the splash screen's next activity must
 * be the login screen. With the QA session stored first, it must be the main screen, where each of
 * the four tab buttons is clicked in turn and the one visible fragment must be the matching tab
 * class.
 */
package com.calvafen.atlas.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.home.HomeFragment;
import com.calvafen.atlas.tv.im.activity.RecentContactsFragment;
import com.calvafen.atlas.tv.login.activity.LoginActivity;
import com.calvafen.atlas.tv.personal.PersonalFragment;
import com.calvafen.atlas.tv.samecity.fragment.SameCityFragment;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** The program's start: the Application, then the launcher activity and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // Runs before each test, so both tests start from the same prepared app.
        AppRun.start();
    }

    @Test
    public void freshInstallReachesLogin() {
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15000);
        // On failure, the message names the activity actually reached, or null.
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void storedSessionReachesMainWithItsFourTabs() {
        // Stored before the launch, so the session is in place when the splash screen starts.
        AppRun.storeQaSession();
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) next;
        int[] buttons = {R.id.firstTabButton, R.id.secondTabButton, R.id.thirdTabButton, R.id.fourthTabButton};
        // Index-aligned with buttons: clicking buttons[i] must show tabs[i].
        Class<?>[] tabs = {HomeFragment.class, SameCityFragment.class, RecentContactsFragment.class, PersonalFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The condition is already true and the timeout zero, so this only gives AppRun's wait
            // one pass before the check.
            AppRun.waitFor(() -> true, 0);
            assertEquals(tabs[i], visibleFragment(main).getClass());
        }
    }

    /**
     * A fragment counts as visible when it is not hidden and its view has a parent; finding a
     * second one, or none, fails the test.
     */
    private static Fragment visibleFragment(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (!fragment.isHidden() && view != null && view.getParent() != null) {
                assertTrue("only one tab shows", shown == null);
                shown = fragment;
            }
        }
        assertNotNull(shown);
        return shown;
    }
}
