/*
 * Handles push notification arrival and click callbacks from the RongCloud push library; each
 * callback returns true for every push type and message, null included.
 */
package com.zalnelor.im.receiver;

import android.content.Context;
import android.text.TextUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(final Context context, PushType pushType, final PushNotificationMessage pushNotificationMessage) {

        // The null check comes first, so getPushData is never called on a null message.
        if (pushNotificationMessage != null && TextUtils.isEmpty(pushNotificationMessage.getPushData())) {
        }

        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        if (pushNotificationMessage != null && TextUtils.isEmpty(pushNotificationMessage.getPushData())) {
        }
        return true;
    }


}
