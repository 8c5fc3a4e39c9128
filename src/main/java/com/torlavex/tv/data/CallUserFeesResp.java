/*
 * Carries one int diamond value, which defaults to 0 when the key is absent.
 */
package com.torlavex.tv.data;

public class CallUserFeesResp {
    public int diamond;

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}
