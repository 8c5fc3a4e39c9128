// Stand-in for JPush (not served): a notification push.
package cn.jpush.android.api;

public class NotificationMessage {

    public int notificationId;
    public String msgId;
    public String appId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", msgId='" + msgId
                + "', notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
