package com.torlavex.tv.data;

/**
 * Whether an order has been paid.
 */
public class VerifyBean {
    public boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
