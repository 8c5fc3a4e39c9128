/*
 * Opens the same-city tab for a located city, taps its change-city text and works the
 * ChangeProvincesActivity that starts. openPicker checks the started activity and waits until the
 * view model's province adapter has rows. The tests type into the search box and check the hits,
 * the no-result view and the cleared state, reading the view model's adapters and result list
 * through FeedRun.field. The first test also publishes a video in the target city, so picking that
 * city must reload the tab's list and relabel the second tab button.
 */
package com.calvafen.atlas.tv.samecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityChangeProvincesBinding;
import com.calvafen.atlas.tv.home.FeedRun;
import com.calvafen.atlas.tv.samecity.activity.ChangeProvincesActivity;
import com.calvafen.atlas.tv.samecity.fragment.SameCityFragment;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the city picker, opened from the same-city tab's "change city". */
@RunWith(RobolectricTestRunner.class)
public class ChangeProvincesTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    private static ChangeProvincesActivity openPicker(SameCityFragment tab) {
        SameCityRun.tap(tab.getActivity(), tab.getString(R.string.samecity_change));
        // The picker must start within 5 s; the instanceof check below reports what started
        // instead.
        Activity next = AppRun.next(5000);
        assertTrue(String.valueOf(next), next instanceof ChangeProvincesActivity);
        // FeedRun.field reads the activity's viewModel field by name.
        ChangeProvincesViewModel vm = FeedRun.field(next, "viewModel");
        // The index comes from the backend, so this waits up to 10 s for the first rows.
        assertTrue(FeedRun.waitFor(() -> vm.provincesAdapter.getItemCount() > 0, 10000));
        return (ChangeProvincesActivity) next;
    }

    @Test
    public void searchedCityPickedChangesTheListAndTheTabLabel() {
        // A fresh user publishes a video in 杭州, so the picked city has something to list.
        FeedRun.register(SameCityRun.mobile()).publish("West-lake", "杭州");
        SameCityFragment tab = SameCityRun.openTab("苏州");
        ChangeProvincesActivity picker = openPicker(tab);
        // the header shows the current city; the index lists the backend's cities
        assertTrue(AppRun.texts(picker).toString(), AppRun.texts(picker).contains("苏州"));

        // a Chinese input is searched by its pinyin initial: 杭 (H) finds 杭州
        ActivityChangeProvincesBinding b = FeedRun.binding(picker);
        b.searchInput.setText("杭");
        // The wait's result is not checked: the tap below throws with the screen's texts if 杭州
        // never appears.
        FeedRun.waitFor(() -> AppRun.viewWithText(picker.getWindow().getDecorView(), "杭州") != null, 3000);
        SameCityRun.tap(picker, "杭州");
        // Picking a city finishes the picker at once.
        assertTrue(picker.isFinishing());

        // event 145: the tab reloads for the picked city and the bottom bar shows it
        SameCityViewModel vm = FeedRun.field(tab, "viewModel");
        assertTrue(FeedRun.waitFor(() -> vm.adapter.getItemCount() > 0, 10000));
        // The tab's keyword becomes the picked city.
        assertEquals("杭州", vm.keyword);
        // West-lake is the video published at the start of this test.
        assertTrue(AppRun.texts(tab.getActivity()).contains("West-lake"));
        TextView label = tab.getActivity().findViewById(R.id.secondTabButton);
        assertEquals("杭州", label.getText().toString());
    }

    @Test
    public void aSearchWithoutAHitShowsTheNoResultView() {
        ChangeProvincesActivity picker = openPicker(SameCityRun.openTab("苏州"));
        ActivityChangeProvincesBinding b = FeedRun.binding(picker);
        // Latin input is matched by name: nothing is called "xyz"
        b.searchInput.setText("xyz");
        // Gives the search 300 ms to filter; the condition never holds.
        FeedRun.waitFor(() -> false, 300);
        assertTrue(AppRun.texts(picker).toString(),
                AppRun.texts(picker).contains(picker.getString(R.string.samecity_search_null)));
        ChangeProvincesViewModel vm = FeedRun.field(picker, "viewModel");
        // The view model's result list is empty for a search with no match.
        assertTrue(vm.searchResults.isEmpty());
        // clearing the box shows the index again
        b.searchInput.setText("");
        FeedRun.waitFor(() -> false, 300);
        // An empty box takes the no-result text off the screen.
        assertTrue(!AppRun.texts(picker).contains(picker.getString(R.string.samecity_search_null)));
        assertEquals(View.VISIBLE, b.cityList.getVisibility());
    }

    @Test
    public void extendingAMatchingKeywordUntilNothingMatchesEmptiesTheResults() {
        FeedRun.register(SameCityRun.mobile()).publish("Old-town", "Lisbon");
        ChangeProvincesActivity picker = openPicker(SameCityRun.openTab("苏州"));
        ActivityChangeProvincesBinding b = FeedRun.binding(picker);
        ChangeProvincesViewModel vm = FeedRun.field(picker, "viewModel");
        // "Lis" is part of Lisbon's name; "Lisx" is part of no name
        b.searchInput.setText("Lis");
        // A partial match on the name lists the city.
        assertTrue(FeedRun.waitFor(() -> AppRun.viewWithText(picker.getWindow().getDecorView(), "Lisbon") != null, 3000));
        b.searchInput.setText("Lisx");
        FeedRun.waitFor(() -> false, 300);
        // Extending the keyword must shrink the hits to zero rather than keep the earlier Lisbon
        // row.
        assertEquals(0, vm.searchCityAdapter.getItemCount());
        assertFalse(AppRun.texts(picker).toString(), AppRun.texts(picker).contains("Lisbon"));
    }
}
