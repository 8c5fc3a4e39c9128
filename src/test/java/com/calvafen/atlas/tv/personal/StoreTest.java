/*
 * Opens the store from the profile tab and checks, by visible text, that goods on sale appear
 * under a group heading and that the purchased tab lists the goods owned.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store, from the profile tab: the grouped goods on sale and the goods bought. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private Activity store;

    @Before
    public void setUp() {
        store = ProfileRun.openFromProfileTab(R.string.text_store, StoreActivity.class);
    }

    @Test
    public void goodsOnSaleAreGroupedAndTheBoughtTabListsTheBag() {
        // Waits for the group heading before checking the item, since the list fills only after a
        // backend load.
        assertTrue(AppRun.texts(store).toString(), ProfileRun.shows(store, "Rides", 5000));
        assertTrue(AppRun.texts(store).contains("Bicycle"));
        ProfileRun.tap(store, store.getString(R.string.text_purchased));
        // After switching tabs, waits for the bought-goods label so the item check applies to the
        // purchased tab.
        assertTrue(AppRun.texts(store).toString(), ProfileRun.shows(store, store.getString(R.string.goods_buy), 5000));
        assertTrue(AppRun.texts(store).contains("Bicycle"));
    }
}
