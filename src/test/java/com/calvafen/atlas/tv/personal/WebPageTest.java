/*
 * Opens the VIP H5 page from the profile tab and checks how OneWebViewActivity serves it: the URL
 * and token cookie it loads with, and the native bridge's answers to page calls.
 * ProfileRun.pageCalls makes those calls with a method name, a JSON argument and a callback id.
 * Results are read from the WebView's Robolectric shadow, the clipboard and the application's
 * record of started activities.
 */
package com.calvafen.atlas.tv.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

import app.util.UserSession;

/** The H5 pages the profile opens: the token cookie, and the page's bridge calls to native code. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private Activity page;
    private WebView web;

    @Before
    public void setUp() {
        page = ProfileRun.openFromProfileTab(R.string.personal_vip, OneWebViewActivity.class);
        // Searches the whole window's view tree for the WebView instead of looking it up by id.
        web = ProfileRun.findWeb(page.getWindow().getDecorView());
        assertNotNull(web);
    }

    @Test
    public void pageLoadsWithTheSessionTokenCookie() {
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL is built on the backend address the run uses, so it must begin with that
        // base plus the VIP path.
        assertTrue(url, url.startsWith(AppRun.backend() + "h5/vip.php"));
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(String.valueOf(cookie), cookie.contains("token=" + UserSession.getInstance().getToken()));
        // The first text on screen is the title, which must be the page's label.
        assertEquals(page.getString(R.string.personal_vip), AppRun.texts(page).get(0));
    }

    @Test
    public void getDataAnswersTheSessionUserToThePage() throws Exception {
        // A getData call with type 2 and callback js_1 must answer through evaluated JavaScript
        // that names the callback and carries the user's UID.
        ProfileRun.pageCalls(web, "getData", "{\"type\":2}", "js_1");
        AppRun.waitFor(() -> false, 300);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("js_1") && script.contains(backend.Backend.QA_UID));
    }

    @Test
    public void copyLinkPutsTheTextOnTheClipboard() throws Exception {
        // doAction type 1 copies its content; the empty callback id means no answer is checked.
        ProfileRun.pageCalls(web, "doAction", "{\"type\":1,\"content\":\"http://example.test/share\"}", "");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(AppRun.waitFor(() -> clipboard.hasPrimaryClip(), 2000));
        assertEquals("http://example.test/share", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gotoNativeSixOpensTheTopUpCentre() throws Exception {
        // gotoNative type 6 with an empty liveid must start the top-up centre, read from the
        // application's started-activity record after a fixed 300 ms pause.
        ProfileRun.pageCalls(web, "gotoNative", "{\"type\":6,\"data\":{\"liveid\":\"\"}}", "");
        AppRun.waitFor(() -> false, 300);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TopUpCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
