/*
 * Extends BaseEntity with a long paylong and a string privacyid, both public fields with plain
 * getters and setters and no checks.
 */
package com.torlavex.tv.data;

public class AddPrivacyEntity extends BaseEntity {
    public long paylong;
    public String privacyid;

    public long getPaylong() {
        return paylong;
    }

    public String getPrivacyid() {
        return privacyid;
    }

    public void setPaylong(long paylong) {
        this.paylong = paylong;
    }

    public void setPrivacyid(String privacyid) {
        this.privacyid = privacyid;
    }
}
