// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// why a sign-in or a share failed.
package com.sina.weibo.sdk.common;

public class UiError {

    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
