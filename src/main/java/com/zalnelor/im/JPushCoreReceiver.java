/*
 * Receives JPush SDK callbacks, logs almost all of them, and keeps the default behaviour by
 * calling super. Two callbacks do real work. onRegister saves the registration id to
 * SharedPreferences. onMessage unpacks a custom message's extra payload into an IMMessageBeen and
 * queues it in MessageCenter when it is a call message. Any failure while unpacking is caught and
 * logged, so a bad payload is dropped.
 */
package com.zalnelor.im;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.im.client.MessageCenter;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.factory.IMMessageFactory;

import org.json.JSONObject;

public class JPushCoreReceiver extends JPushMessageReceiver {
    @Override
    public boolean isNeedShowNotification(Context context, NotificationMessage notificationMessage, String str) {
        Log.e("JPushCoreReceiver","isNeedShowNotification: "+notificationMessage.toString() + " content = "+str);

        return super.isNeedShowNotification(context, notificationMessage, str);

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("JPushCoreReceiver","onAliasOperatorResult: "+jPushMessage.toString());

    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e("JPushCoreReceiver","onCheckTagOperatorResult: "+jPushMessage.toString());

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e("JPushCoreReceiver","onCommandResult: "+cmdMessage.toString());

    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e("JPushCoreReceiver","onConnected: "+b);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("JPushCoreReceiver","onMessage: "+customMessage.toString());
        // The payload is nested. extra is a JSON object whose extends field is itself a JSON
        // string, and that inner object's content field holds the message text. For example,
        // extends set to the string {"content":"x"} gives content x.
        String extra = customMessage.extra;
        try {
            JSONObject jsonObject = new JSONObject(extra);

            String extendsStr = jsonObject.optString("extends");

            Log.e("JPushCoreReceiver"," extendsStr --> "+extendsStr);

            // optString returns an empty string when extends is missing, and parsing that throws
            // JSONException. The catch below then logs the error and the message is dropped.
            JSONObject jsonObject1 = new JSONObject(extendsStr);
            String content = jsonObject1.optString("content","");

            Log.e("JPushCoreReceiver"," content --> "+content);

            IMMessageBeen messageBeen = IMMessageFactory.parseMessage(content);

            // Only call messages are queued; any other parsed message is ignored.
            // MessageCenter.initialize(context) is called for every queued message before offer.
            if(messageBeen.isCallMessage()){

                MessageCenter.initialize(context).offer(messageBeen);
            }
        } catch (Exception e) {
            // Every exception is caught, including a NullPointerException from a null extra or a
            // null parsed message, so onMessage does not throw back into the SDK.
            e.printStackTrace();
        }

        // This runs whether or not parsing succeeded, so the raw extra is logged every time.
        Log.i("ALEX", String.valueOf(extra));
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e("JPushCoreReceiver","onMobileNumberOperatorResult: "+jPushMessage.toString());


    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e("JPushCoreReceiver","onMultiActionClicked: "+intent.getAction());

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        Log.e("JPushCoreReceiver","onNotificationSettingsCheck: "+b + "  -- i = "+i);


    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("JPushCoreReceiver","onNotifyMessageArrived: "+notificationMessage.toString());

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.e("JPushCoreReceiver","onNotifyMessageDismiss: "+notificationMessage.toString());


    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e("JPushCoreReceiver","onNotifyMessageOpened: "+notificationMessage.toString());

    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);

        Log.e("JPushCoreReceiver","onNotifyMessageUnShow: "+notificationMessage.toString());

    }

    @Override
    public void onRegister(Context context, String registeredId) {
        super.onRegister(context, registeredId);
        // The id is stored in the preferences file nameJPush under the key keyRegisterId. Each new
        // registration overwrites the previous value, and apply updates memory at once while
        // writing to disk in the background.
        SharedPreferences sp = context.getSharedPreferences("nameJPush", Context.MODE_PRIVATE);
        sp.edit().putString("keyRegisterId", registeredId)
                .apply();
        Log.e("JPushCoreReceiver","onRegister: "+registeredId);

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.e("JPushCoreReceiver","onTagOperatorResult: "+jPushMessage.toString());

    }
}
