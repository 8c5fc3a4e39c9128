package com.calvafen.atlas.tv.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.calvafen.atlas.tv.AppRun;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.image.ImageLoader;
import app.util.GiftCache;
import app.util.UserSession;

/**
 * AppRun.start(), then the singletons that TitanApplication.onCreate set up and AppRun.start()
 * dropped (it runs after the Application was created), set up again as onCreate does.
 */
final class PublishRun {
    private PublishRun() {
    }

    static String startSignedIn() {
        AppRun.start();
        Application app = RuntimeEnvironment.getApplication();
        if (UserSession.getInstance() == null) UserSession.init(app);
        GiftCache.init(app);
        ImageLoader.init(app);
        // the device lists this app's process (ImManager.connect looks its name up)
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        return AppRun.storeQaSession();
    }
}
