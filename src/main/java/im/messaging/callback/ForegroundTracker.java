/*
 * Tracks whether any activity of the application is started and tells registered listeners. init
 * registers one shared instance for activity lifecycle callbacks and must run before getInstance.
 * Starts and stops move a counter; resumes and stops turn it into RESUME or STOP and notify every
 * listener. Example: A starts (1), B starts (2), A stops (1, RESUME), B stops (0, STOP).
 */
package im.messaging.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalnelor.im.been.AppState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 用于追踪应用运行在前台还是后台
     */
    public static ForegroundTracker instance = null;

    public interface StateListener {

        void onStateChanged(AppState state);
    }

    public AppState state;
    public int startedCount;
    /**
     * Copy-on-write, so listeners may be added while a notification is iterating.
     */
    public List<StateListener> listeners = new CopyOnWriteArrayList<StateListener>();

    public ForegroundTracker() {
        startedCount = 0;
    }

    /**
     * initialise ForegroundTracker
     */
    public static ForegroundTracker init(Application application) {
        // Only the first call registers; later calls ignore their application argument.
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke " +
                    "at least once with parameterised init/get");
        }
        return instance;
    }

    public void onActivityResumed(Activity activity) {
        notifyStateChanged();
    }

    public void onActivityPaused(Activity activity) {

    }

    /**
     * Starting does not notify; the resume that follows does.
     */
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    public void onActivityStopped(Activity activity) {
        startedCount--;
        notifyStateChanged();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public final void notifyStateChanged() {
        if (startedCount > 0) {
            state = AppState.RESUME;
        } else {
            state = AppState.STOP;
        }
        if (listeners.size() == 0) {
            return;
        }
        for (StateListener listener : listeners) {
            // A failing listener is printed and the remaining ones are still notified.
            try {
                listener.onStateChanged(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
