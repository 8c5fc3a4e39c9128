package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.util.UserSession;

/** The H5 pages the profile opens: the token cookie, and the page's bridge calls to native code. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private Activity page;
    private WebView web;

    @Before
    public void setUp() {
        ProfileRun.start();
        Activity main = ProfileRun.openProfileTab();
        ProfileRun.tap(main, main.getString(R.string.personal_vip));
        page = AppRun.next(5000);
        assertTrue(String.valueOf(page), page instanceof OneWebViewActivity);
        web = findWeb(page.getWindow().getDecorView());
        assertNotNull(web);
    }

    @Test
    public void pageLoadsWithTheSessionTokenCookie() {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppRun.backend() + "h5/vip.php"));
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(String.valueOf(cookie), cookie.contains("token=" + UserSession.getInstance().getToken()));
        assertEquals(page.getString(R.string.personal_vip), AppRun.texts(page).get(0));
    }

    @Test
    public void getDataAnswersTheSessionUserToThePage() throws Exception {
        pageCalls("getData", "{\"type\":2}", "js_1");
        AppRun.waitFor(() -> false, 300);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("js_1") && script.contains(backend.Backend.QA_UID));
    }

    @Test
    public void copyLinkPutsTheTextOnTheClipboard() throws Exception {
        pageCalls("doAction", "{\"type\":1,\"content\":\"http://example.test/share\"}", "");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(AppRun.waitFor(() -> clipboard.hasPrimaryClip(), 2000));
        assertEquals("http://example.test/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gotoNativeSixOpensTheTopUpCentre() throws Exception {
        pageCalls("gotoNative", "{\"type\":6,\"data\":{\"liveid\":\"\"}}", "");
        AppRun.waitFor(() -> false, 300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TopUpCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    /** What the page's script does: a call through the bridge's JavaScript interface. */
    private void pageCalls(String handler, String data, String callbackId) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("BridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        AppRun.waitFor(() -> true, 0);
    }

    static WebView findWeb(View view) {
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
