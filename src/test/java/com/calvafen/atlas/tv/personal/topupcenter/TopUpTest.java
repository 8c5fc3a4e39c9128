package com.calvafen.atlas.tv.personal.topupcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import java.lang.reflect.Method;

import app.util.UserSession;
import backend.Backend;

/** The top-up centre from the profile tab: prices, the pay page and its bridge, records, customer service. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    private Activity topUp;

    @Before
    public void setUp() {
        ProfileRun.start();
        Activity main = ProfileRun.openProfileTab();
        ProfileRun.tap(main, main.getString(R.string.top_up));
        topUp = AppRun.next(5000);
        assertTrue(String.valueOf(topUp), topUp instanceof TopUpCenterActivity);
    }

    @Test
    public void priceListComesFromTheConfigAndARowOpensThePayPage() {
        assertTrue(AppRun.waitFor(() -> AppRun.texts(topUp).contains("300"), 5000));
        assertTrue(AppRun.texts(topUp).contains("30元"));
        String diamonds = com.google.gson.JsonParser.parseString(AppRun.get("user/getMyUserInfo?token=" + UserSession.getInstance().getToken()))
                .getAsJsonObject().getAsJsonObject("data").get("diamond").getAsString();
        assertTrue(AppRun.texts(topUp).toString(), AppRun.texts(topUp).contains(diamonds));
        ProfileRun.tap(topUp, "300");
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url"), pay.getStringExtra("web_url").contains("h5_pay.php?price=30"));
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void alipayAskedByThePageEndsUnpaidAndTheOrderIsCancelled() throws Exception {
        Activity pay = openPayPage();
        pageCalls(pay, "gotoNative", "{\"type\":10,\"data\":{\"amount\":\"30\"}}");
        assertTrue(AppRun.waitFor(() -> orders().contains("\"status\":\"C\""), 5000));
        assertTrue(orders().contains("\"source\":\"alipay\""));
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());

        Activity records = recordsFrom(AppRun.launch(TopUpCenterActivity.class));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(records).contains(records.getString(R.string.label_deposit_cancel)), 5000));
        assertTrue(AppRun.texts(records).contains(records.getString(R.string.content_deposit_title, "30")));
    }

    @Test
    public void wechatNotInstalledStopsBeforeAnyOrder() throws Exception {
        Activity pay = openPayPage();
        pageCalls(pay, "gotoNative", "{\"type\":7,\"data\":{\"amount\":\"30\"}}");
        assertTrue(AppRun.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(pay.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(orders().contains("orderid"));
    }

    @Test
    public void customerServiceChatTakesAMessage() {
        ProfileRun.tap(topUp, topUp.getString(R.string.top_up_customer_service));
        Activity chat = AppRun.next(5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertEquals(7, chat.getIntent().getIntExtra("conversationType", -1));
        ((EditText) chat.findViewById(R.id.et_content)).setText("where is my top-up");
        chat.findViewById(R.id.btn_send).performClick();
        String inbox = "_stub/inbox?uid=" + Backend.CUSTOMER_SERVICE_UID;
        assertTrue(AppRun.waitFor(() -> AppRun.get(inbox).contains("where is my top-up"), 5000));
    }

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

    /** What the H5 page's script does: a call through the bridge's JavaScript interface. */
    private static void pageCalls(Activity activity, String handler, String data) throws Exception {
        WebView web = findWeb(activity.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("BridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        AppRun.waitFor(() -> true, 0);
    }

    private static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWeb(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
