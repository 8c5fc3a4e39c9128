/*
 * Exercises the top-up centre opened from the profile tab: the price list and balance it loads,
 * the pay page a price row opens, the page's payment calls, the deposit records and the
 * customer-service chat. Payment outcomes are checked through toasts and through the backend's
 * deposit list, read as raw JSON by orders(). openPayPage and recordsFrom are the shared steps
 * that move to the pay page and the records screen.
 */
package com.calvafen.atlas.tv.personal.topupcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.personal.ProfileRun;
import com.calvafen.atlas.tv.personal.TopUpRecordsActivity;
import com.calvafen.atlas.tv.personal.topupcenter.activity.PayWebActivity;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import backend.Backend;

/** The top-up centre from the profile tab: prices, the pay page and its bridge, records, customer service. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    private Activity topUp;

    @Before
    public void setUp() {
        topUp = ProfileRun.openFromProfileTab(R.string.top_up, TopUpCenterActivity.class);
    }

    @Test
    public void priceListComesFromTheConfigAndARowOpensThePayPage() {
        // The 300 row appears only once the price config has loaded; the same row must show its
        // price of 30.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(topUp).contains("300"), 5000));
        assertTrue(AppRun.texts(topUp).contains("30元"));
        // The balance on screen must equal the diamond count the backend reports for the user.
        String diamonds = com.google.gson.JsonParser.parseString(AppRun.get("user/getMyUserInfo?token=" + UserSession.getInstance().getToken()))
                .getAsJsonObject().getAsJsonObject("data").get("diamond").getAsString();
        assertTrue(AppRun.texts(topUp).toString(), AppRun.texts(topUp).contains(diamonds));
        ProfileRun.tap(topUp, "300");
        // The pay intent is read from the application's record of started activities, not waited
        // for as a new screen.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        // The row's price goes into the pay URL, so the 300 row leads to price=30.
        assertTrue(pay.getStringExtra("web_url"), pay.getStringExtra("web_url").contains("h5_pay.php?price=30"));
        // Opening the pay page must also close the centre.
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void alipayAskedByThePageEndsUnpaidAndTheOrderIsCancelled() throws Exception {
        Activity pay = openPayPage();
        // gotoNative type 10 with amount 30 asks for Alipay; the order must be created with source
        // alipay and end cancelled, status C.
        ProfileRun.pageCalls(ProfileRun.findWeb(pay.getWindow().getDecorView()), "gotoNative", "{\"type\":10,\"data\":{\"amount\":\"30\"}}", "");
        assertTrue(AppRun.waitFor(() -> orders().contains("\"status\":\"C\""), 5000));
        assertTrue(orders().contains("\"source\":\"alipay\""));
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());

        // Records are opened from a fresh centre, as the first one has finished; the cancelled
        // deposit must show with the cancel label and the 30 amount.
        Activity records = recordsFrom(AppRun.launch(TopUpCenterActivity.class));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(records).contains(records.getString(R.string.label_deposit_cancel)), 5000));
        assertTrue(AppRun.texts(records).contains(records.getString(R.string.content_deposit_title, "30")));
    }

    @Test
    public void wechatNotInstalledStopsBeforeAnyOrder() throws Exception {
        Activity pay = openPayPage();
        // Type 7 asks for WeChat; without it the toast must say so, and no orderid may appear in
        // the deposit list.
        ProfileRun.pageCalls(ProfileRun.findWeb(pay.getWindow().getDecorView()), "gotoNative", "{\"type\":7,\"data\":{\"amount\":\"30\"}}", "");
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(pay.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(orders().contains("orderid"));
    }

    @Test
    public void customerServiceChatTakesAMessage() {
        ProfileRun.tap(topUp, topUp.getString(R.string.top_up_customer_service));
        Activity chat = AppRun.next(5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        // The chat must be opened with conversation type 7.
        assertEquals(7, chat.getIntent().getIntExtra("conversationType", -1));
        ((EditText) chat.findViewById(R.id.et_content)).setText("where is my top-up");
        chat.findViewById(R.id.btn_send).performClick();
        // The backend keeps an inbox per uid; the sent text must reach customer service's inbox.
        String inbox = "_stub/inbox?uid=" + Backend.CUSTOMER_SERVICE_UID;
        assertTrue(AppRun.waitFor(() -> AppRun.get(inbox).contains("where is my top-up"), 5000));
    }

    /**
     * Waits for the price list, taps the 300 row and returns the pay screen, failing when another
     * screen opens.
     */
    private Activity openPayPage() {
        assertTrue(AppRun.waitFor(() -> AppRun.texts(topUp).contains("300"), 5000));
        ProfileRun.tap(topUp, "300");
        Activity pay = AppRun.next(5000);
        assertTrue(String.valueOf(pay), pay instanceof PayWebActivity);
        return pay;
    }

    private static Activity recordsFrom(Activity center) {
        ProfileRun.tap(center, center.getString(R.string.top_up_details));
        Activity records = AppRun.next(5000);
        assertTrue(String.valueOf(records), records instanceof TopUpRecordsActivity);
        return records;
    }

    private static String orders() {
        return AppRun.get("deposit/getDepositList?token=" + UserSession.getInstance().getToken());
    }
}
