/*
 * Holds the result of an authorization call: an access token and user id, or an error type,
 * numeric code and message. Nothing ties the two groups together, so a caller checks whichever
 * fields were filled. code stays 0 when it is never set.
 */
package com.torlavex.tv.data;

public class InsAuthBean {


    public String access_token;
    public String user_id;
    public String error_type;
    public int code;
    public String error_message;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order and quotes the string ones; a null string
        // prints as null.
        return "InsAuthBean{" +
                "access_token='" + access_token + '\'' +
                ", user_id='" + user_id + '\'' +
                ", error_type='" + error_type + '\'' +
                ", code=" + code +
                ", error_message='" + error_message + '\'' +
                '}';
    }

}
