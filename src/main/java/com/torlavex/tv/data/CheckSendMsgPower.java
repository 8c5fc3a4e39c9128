/*
 * Wraps one boolean result named bool; a missing key leaves it false.
 */
package com.torlavex.tv.data;

public class CheckSendMsgPower {

    /**
     * bool : true
     */

    public boolean bool;

    public boolean isBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
