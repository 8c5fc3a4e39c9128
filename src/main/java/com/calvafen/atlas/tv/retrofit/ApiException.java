/*
 * Wraps an integer error code together with the message in an unchecked exception.
 */
package com.calvafen.atlas.tv.retrofit;

public class ApiException extends RuntimeException {
    public int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
