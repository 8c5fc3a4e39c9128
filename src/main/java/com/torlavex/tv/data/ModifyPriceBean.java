/*
 * Carries a privacy id, live and replay prices and a uid, all as unparsed strings exposed through
 * plain getters and setters.
 */
package com.torlavex.tv.data;

public class ModifyPriceBean {

    public String privacyid;
    public String live_price;
    public String replay_price;
    public String uid;
    public String getLive_price() {
        return live_price;
    }

    public String getPrivacyid() {
        return privacyid;
    }

    public String getReplay_price() {
        return replay_price;
    }

    public String getUid() {
        return uid;
    }

    public void setLive_price(String live_price) {
        this.live_price = live_price;
    }

    public void setPrivacyid(String privacyid) {
        this.privacyid = privacyid;
    }

    public void setReplay_price(String replay_price) {
        this.replay_price = replay_price;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
