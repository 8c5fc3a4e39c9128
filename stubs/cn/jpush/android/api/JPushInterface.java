// Stand-in for JPush (not served): init gives the install a registration id (kept in its own
// preferences) and tells the app's push receivers through onRegister. Nothing is pushed from outside.
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";
    private static boolean stopped;

    /**
     * Ignored in this stub; in JPush it switches the SDK's debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(final Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String id = getRegistrationID(app);
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent registered = new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id);
            Intent connected = new Intent(ACTION_CONNECTION_CHANGE).putExtra(EXTRA_CONNECTION_CHANGE, true);
            deliver(app, registered);
            deliver(app, connected);
        });
    }

    /** The install's id: made once, then read back. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        // Made locally from 19 random hex digits in this stub, unlike JPush, whose server assigns
        // the id on registration.
        if (id == null) {
            StringBuilder sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) {
                sb.append(Integer.toHexString(random.nextInt(16)));
            }
            id = sb.toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public static void stopPush(Context context) {
        // Only a static flag is set here and the context is ignored, whereas JPush stops its push
        // service.
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Hands the intent to every receiver of the app's manifest that is a JPushMessageReceiver. */
    static void deliver(Context context, Intent intent) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.receivers == null) {
            return;
        }
        for (ActivityInfo receiver : info.receivers) {
            try {
                Class<?> type = Class.forName(receiver.name, true, context.getClassLoader());
                if (!JPushMessageReceiver.class.isAssignableFrom(type)) {
                    continue;
                }
                // In this stub each receiver is built and called directly, rather than sent a
                // broadcast as JPush does.
                JPushMessageReceiver instance = (JPushMessageReceiver) type.getDeclaredConstructor().newInstance();
                Intent copy = new Intent(intent).setComponent(new ComponentName(context, receiver.name));
                instance.onReceive(context, copy);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // a receiver that cannot be built is skipped
            }
        }
    }
}
