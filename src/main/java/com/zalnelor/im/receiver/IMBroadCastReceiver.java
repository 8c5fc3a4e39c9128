/*
 * Receives broadcast intents and writes each one's action to the error log under the FAN tag; for
 * every action, listed or not, onReceive then returns without further work.
 */
package com.zalnelor.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

public class IMBroadCastReceiver extends BroadcastReceiver {

    public IMBroadCastReceiver() {
        new Handler();
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // getAction can be null; string concatenation prints it as null and TextUtils.equals below
        // accepts null, so a null action raises no exception.
        Log.e("FAN", " action arrived " + intent.getAction());

        // known actions are only logged, nothing else is done with them
        if (TextUtils.equals(intent.getAction(), "com.dream.tv.get.platform.token") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.connect.im") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.follow.user") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.cancel.follow") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.user.be.ban") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.pull.block.ids") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.show.task.msg.tips") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.test.network") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.message.arrived") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.notification.clicked") ||
                TextUtils.equals(intent.getAction(), "com.dream.tv.notification.alarm")

                ) {
            return;
        }


    }


}
