package com.calvafen.atlas.tv.connection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvafen.atlas.tv.AppRun;

import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.connection.activity.ConnectionFollowedActivity;
import com.calvafen.atlas.tv.connection.activity.VideoCommunicatingActivity;
import com.calvafen.atlas.tv.po.POConn;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.tv.connection.notify.AcceptCallManager;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other side of a call: a second account on the backend, and the way to a call. */
final class CallRun {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    final String uid;
    final String token;
    final String nickname;

    private CallRun(String uid, String token, String nickname) {
        this.uid = uid;
        this.token = token;
        this.nickname = nickname;
    }

    /** Registers a new account through the backend's own API (code by SMS read at _stub/code). */
    static CallRun register() {
        String mobile = "139" + String.format("%08d", next.incrementAndGet());
        AppRun.post("user/getCode", "mobile=" + mobile + "&type=reg");
        String code = data(AppRun.get("_stub/code?account=" + mobile)).getAsJsonObject().get("code").getAsString();
        JsonObject user = data(AppRun.post("user/register", "mobile=" + mobile + "&password=" + Backend.md5("abc123")
                + "&code=" + code)).getAsJsonObject();
        return new CallRun(user.get("uid").getAsString(), user.get("token").getAsString(), user.get("nickname").getAsString());
    }

    /** This account's request to the API, answering the envelope's errno. */
    int api(String pathAndQuery) {
        String answer = AppRun.get(pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token);
        return JsonParser.parseString(answer).getAsJsonObject().get("errno").getAsInt();
    }

    /** The call messages (IM type) queued for this account, newest last. */
    int lastCallMessage() {
        JsonArray inbox = data(AppRun.get("_stub/inbox?uid=" + uid)).getAsJsonArray();
        int type = 0;
        for (JsonElement entry : inbox) {
            JsonElement content = entry.getAsJsonObject().get("content");
            if (content.isJsonPrimitive() && content.getAsString().startsWith("{")) {
                JsonObject message = JsonParser.parseString(content.getAsString()).getAsJsonObject();
                if (message.has("type")) type = message.get("type").getAsInt();
            }
        }
        return type;
    }

    /** This account and the QA user follow each other: calls between them are free. */
    CallRun befriendQa() {
        assertEquals(0, api("follow/add?uid=" + Backend.QA_UID));
        String answer = AppRun.get("follow/add?uid=" + uid + "&token=" + qaToken);
        data(answer);
        friend = true;
        return this;
    }

    /**
     * This account calls the QA user, who is on the main screen, and the QA user accepts from the
     * bottom popup: the connected screen, then after its 5 s the call screen, which is answered.
     */
    Activity callQaAndGetAccepted() {
        assertEquals(0, api("linkConn/apply?uid=" + Backend.QA_UID + "&type=2&giftid="));
        assertTrue("popup", AppRun.waitFor(() -> AcceptCallManager.getInstance().bottomPopup != null, 5000));
        AcceptCallManager.getInstance().bottomPopup.getContentView().findViewById(R.id.tv_accept).performClick();
        Activity connected = AppRun.next(5000);
        assertTrue(String.valueOf(connected), connected instanceof ConnectionFollowedActivity);
        Activity call = AppRun.next(8000);
        assertTrue(String.valueOf(call), call instanceof VideoCommunicatingActivity);
        return call;
    }

    /**
     * The QA user, on the main screen, calls this friend, who accepts: the connected screen, then
     * the call screen.
     */
    Activity acceptCallFrom(Activity main) {
        Activity connecting = callFrom(main);
        assertTrue(String.valueOf(connecting), connecting instanceof ConnectionFollowedActivity);
        assertTrue(AppRun.waitFor(() -> lastCallMessage() == 412, 5000));
        assertEquals(0, api("linkConn/accept?uid=" + Backend.QA_UID));
        Activity call = AppRun.next(10000);
        assertTrue(String.valueOf(call), call instanceof VideoCommunicatingActivity);
        return call;
    }

    /** This account's side of the video channel (the Agora stand-in's roster on the backend). */
    void joinVideo(Activity call) {
        int linkId = call.getIntent().getIntExtra("linkId", 0);
        data(AppRun.get("_stub/rtc?action=join&channel=" + linkId + "&uid=" + uid));
    }

    /** The first shown view whose text is the given one. */
    static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        }
        throw new AssertionError("no view shows " + text);
    }

    private boolean friend;

    POConn asCallee() {
        // as ChatViewModel builds it for the call button of a chat
        POConn conn = new POConn();
        conn.setFriend(friend);
        conn.setAvatar("");
        conn.setNickname(nickname);
        conn.setUid(uid);
        return conn;
    }

    static JsonElement data(String answer) {
        JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals(answer, 0, envelope.get("errno").getAsInt());
        return envelope.get("data");
    }

    static String qaToken;

    /** The app from its start with the QA user signed in, up to the main screen. */
    static Activity main() {
        qaToken = AppRun.storeQaSession();
        AppRun.launch(SplashActivity.class);
        Activity main = AppRun.next(15000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    /** The signed-in user calls this account from the given screen, as the chat's call button does. */
    Activity callFrom(Activity from) {
        from.startActivity(ConnectionActivity.createIntent(from, asCallee()));
        return AppRun.next(5000);
    }
}
