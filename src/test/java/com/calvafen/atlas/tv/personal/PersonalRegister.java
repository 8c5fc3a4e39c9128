/*
 * Creates a second account over the backend API and keeps its uid and token, so tests can act as
 * that user, for example to follow someone.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.AppRun;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** A second account, registered through the backend's own API as the app's registration does. */
final class PersonalRegister {
    final String uid;
    final String token;

    private PersonalRegister(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * Requests a registration code, reads it back from the stub endpoint, and registers with the
     * md5 of 123456; the uid and token come from the register response's data.
     */
    static PersonalRegister user(String mobile) {
        AppRun.post("user/getCode", "mobile=" + mobile + "&type=reg");
        String code = JsonParser.parseString(AppRun.get("_stub/code?account=" + mobile)).getAsJsonObject()
                .getAsJsonObject("data").get("code").getAsString();
        JsonObject data = JsonParser.parseString(AppRun.post("user/register",
                "mobile=" + mobile + "&password=" + backend.Backend.md5("123456") + "&code=" + code))
                .getAsJsonObject().getAsJsonObject("data");
        return new PersonalRegister(data.get("uid").getAsString(), data.get("token").getAsString());
    }

    /** This user follows another one (follow/add). */
    void follow(String fid) {
        AppRun.post("follow/add", "token=" + token + "&uid=" + fid);
    }
}
