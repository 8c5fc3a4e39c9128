// Stand-in for Twitter Kit (not served): the value of a successful request.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
