package com.calvafen.atlas.tv;

import com.calvafen.atlas.common.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Each test runs as a new process of the app: before Robolectric creates the Application, the
 * process-wide singletons that the previous test's app left are dropped (Robolectric keeps static
 * fields between tests of one sandbox) and its RxJava timers are stopped, and the host's media
 * player is told how to play the backend's videos. Registered in META-INF/services.
 */
public class AppProcessReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // the host's media player plays every source: ten seconds, prepared at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // the app reads the backend's address from the start
        AppRun.backend();
        // the previous app's timers (a call screen's one-second ticker) die with its process; left
        // running, one can post a frame to the main looper before this test's Application exists
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        for (String name : SINGLETONS) {
            Class<?> cls;
            try {
                cls = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && field.getType() == cls) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        try {
            Field activities = AppManager.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((List<?>) activities.get(AppManager.getAppManager())).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field center = Class.forName("app.im.client.MessageCenter").getDeclaredField("instance");
            center.set(null, center.getType().getDeclaredConstructor().newInstance());
            // the file provider keeps the roots of the first test's data directory
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String[] SINGLETONS = {
            "com.calvafen.atlas.common.utils.Preference", "app.util.UserSession", "app.util.GiftCache",
            "app.util.AppConfigCache", "app.im.client.ImManager", "im.messaging.callback.ForegroundTracker",
            "app.tv.connection.notify.AcceptCallManager", "app.tv.connection.api.CallResponseApi",
            "app.tv.connection.api.ConnectionCallApi", "app.tv.connection.api.SdkBootstrap",
            "app.im.model.MessageRepository", "app.im.model.FriendRepository", "app.im.model.RecentContactRepository",
            "app.im.model.PrivateMessageRepository", "app.im.model.ContactRepository",
            "com.zalnelor.im.db.DataBaseHelper", "app.client.core.tv.main.account.AccountModel",
            "com.calvafen.atlas.tv.app.dodot.DotViewModel", "app.util.VideoFileManager", "app.util.SuggestionCache",
            "app.image.ImageLoader", "app.emoji.EmojiData", "app.share.PlatformManager",
            "com.calvafen.atlas.tv.publish.widget.SelectCoverDialog",
            "com.calvafen.atlas.tv.publish.widget.MediaSelectorFragment",
            "com.calvafen.atlas.tv.publish.widget.SelectTopicDialog",
            // androidx's cached factory keeps the first test's Application for every AndroidViewModel
            "androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory"};
}
