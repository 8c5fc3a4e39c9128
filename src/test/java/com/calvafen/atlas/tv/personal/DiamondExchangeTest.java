/*
 * Checks the diamond exchange screen opened from the profile tab's diamond count. setUp reads the
 * ticket and diamond balances from the backend before opening the screen. The test then compares
 * both the screen and the backend against those numbers after one exchange, with values formatted
 * by shown as the app formats them.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.NumberFormatUtils;
import app.util.UserSession;

/** Exchanging tickets for diamonds, from the profile's diamond count. The 60102 test spends the tickets, so it runs last. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiamondExchangeTest {
    private Activity exchange;
    /**
     * Balances read from the backend in setUp, before this test makes any exchange.
     */
    private long tickets;
    private long diamonds;

    @Before
    public void setUp() {
        ProfileRun.start();
        Activity main = ProfileRun.openProfileTab();
        // One backend serves the whole run: the balances are whatever earlier tests left.
        JsonObject account = account();
        tickets = account.get("ticket").getAsLong();
        diamonds = account.get("diamond").getAsLong();
        ProfileRun.tap(main, main.getString(R.string.personal_count_diamond));
        exchange = AppRun.next(5000);
        assertTrue(String.valueOf(exchange), exchange instanceof DiamondExchangeActivity);
        // The screen counts as ready once the ticket balance, formatted as shown formats it,
        // appears.
        assertTrue(AppRun.texts(exchange).toString(), ProfileRun.shows(exchange, shown(tickets), 5000));
    }

    private static JsonObject account() {
        return JsonParser.parseString(AppRun.get("account/getAccountInfo?token=" + UserSession.getInstance().getToken()))
                .getAsJsonObject().getAsJsonObject("data");
    }

    private static String shown(long value) {
        return NumberFormatUtils.formatThousand("" + value);
    }

    @Test
    public void exchangeTurnsTicketsIntoDiamondsAndRefreshesTheBalances() {
        assertTrue(AppRun.texts(exchange).contains(shown(diamonds)));
        // The 100-ticket row's label: the number followed by the label_atlas string.
        String row = "100" + exchange.getString(R.string.label_atlas);
        assertTrue(AppRun.texts(exchange).toString(), ProfileRun.shows(exchange, row, 5000));
        ProfileRun.tap(exchange, row);
        // One tap on the 100 row must add 10 diamonds and take 100 tickets: from 250 diamonds the
        // screen must show shown(260), and the backend's ticket count must drop by 100.
        assertTrue(AppRun.texts(exchange).toString(), ProfileRun.shows(exchange, shown(diamonds + 10), 5000));
        assertTrue(AppRun.texts(exchange).contains(shown(tickets - 100)));
        assertEquals(tickets - 100, account().get("ticket").getAsLong());
    }
}
