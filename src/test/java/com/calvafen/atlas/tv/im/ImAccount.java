/*
 * Creates test accounts through the backend's own API and acts as them. Registration reads the
 * verification code from a stub endpoint. Every later call posts a form with the account's token
 * appended, and chat messages are built as the app's JSON content and sent through message/send.
 */
package com.calvafen.atlas.tv.im;

import com.calvafen.atlas.tv.AppRun;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/** An account registered through the backend's own API: the app's user or the other party of a chat. */
final class ImAccount {
    /**
     * Seeded from the clock so numbers differ between runs, and incremented atomically so each
     * register call within a run gets a new number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 100000));

    final String uid;
    final String token;
    final String nickname;

    private ImAccount(JsonObject data) {
        uid = data.get("uid").getAsString();
        token = data.get("token").getAsString();
        nickname = data.get("nickname").getAsString();
    }

    static ImAccount register() {
        // Eight zero-padded digits follow the prefix; a counter value of 4212 gives 13900004212.
        String mobile = "139" + String.format("%08d", NEXT.incrementAndGet());
        AppRun.post("user/getCode", "mobile=" + mobile + "&type=reg");
        // The code is read back from the stub endpoint instead of arriving by text message.
        String code = data(AppRun.get("_stub/code?account=" + mobile)).get("code").getAsString();
        return new ImAccount(data(AppRun.post("user/register",
                "mobile=" + mobile + "&password=" + Backend.md5("123456") + "&code=" + code)));
    }

    /** Sends a chat text as the app does (message/send); answers the envelope. */
    JsonObject sendText(ImAccount to, String text) {
        String content = "{\"contentType\":0,\"content\":\"" + text + "\",\"description\":\"\"}";
        // The whole JSON is form-encoded, so its quotes and braces reach the backend as one form
        // value.
        return call("message/send", "userid=" + uid + "&receiver=" + to.uid + "&content=" + encode(content));
    }

    /** Sends a picture already uploaded, as the app does after its upload. */
    JsonObject sendImage(ImAccount to, String url) {
        String content = "{\"contentType\":1,\"content\":\"" + url + "\",\"description\":\"\"}";
        return call("message/send", "userid=" + uid + "&receiver=" + to.uid + "&content=" + encode(content));
    }

    JsonObject follow(ImAccount other) {
        return call("follow/add", "uid=" + other.uid);
    }

    JsonObject call(String path, String form) {
        // Appends the token last; values inside form must already be encoded by the caller.
        return JsonParser.parseString(AppRun.post(path, form + "&token=" + token)).getAsJsonObject();
    }

    static String encode(String s) {
        // UTF-8 form encoding: a space becomes + and quotes become percent escapes.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject data(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
    }
}
