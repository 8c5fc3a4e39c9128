/*
 * Generic response envelope: errno and errmsg report the outcome, consume and time are numeric
 * extras, and data holds the typed payload T. isSuccess reads errno, and toString prints every
 * field.
 */
package com.torlavex.tv.data;

public class BaseEntity<T> {
    public String errmsg;
    public int errno;
    public int consume;
    public long time;
    public T data;

    public int getConsume() {
        return consume;
    }

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public long getTime() {
        return time;
    }

    /**
     * Success means errno is exactly 0; any other value, positive or negative, counts as failure.
     * A fresh instance also reports success, since errno defaults to 0.
     */
    public boolean isSuccess(){
        return getErrno() ==0;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", consume=" + consume +
                ", time=" + time +
                ", data=" + data +
                '}';
    }
}
