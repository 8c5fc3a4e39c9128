package app.capture.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.UserSession;

import com.calvafen.atlas.tv.login.activity.LoginActivity;

/**
 * Guards screens that need a signed-in user.
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    /**
     * True when a session token and a user id are stored. Otherwise opens the login screen and
     * returns false.
     */
    public static boolean isLoggedIn(Context context) {
        UserSession session = UserSession.getInstance();
        String uid = session.getUid2();
        if (!TextUtils.isEmpty(session.getToken()) && !TextUtils.equals(uid, "0")) {
            return true;
        }
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }
}
