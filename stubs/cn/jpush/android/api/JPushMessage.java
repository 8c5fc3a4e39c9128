// Stand-in for JPush (not served): the result of an alias, tag or mobile number operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    public String alias;
    public Set<String> tags;
    public String mobileNumber;
    public int errorCode;
    public int sequence;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", mobileNumber='" + mobileNumber
                + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
