/*
 * Watches the visible window frame of an activity's decor view on every global layout and reports
 * large height changes as the soft keyboard being shown or hidden. The constructor registers the
 * layout listener; setListener, or attach in one step, supplies the callback, which receives the
 * size of the change in pixels.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    public int previousHeight = 0;
    public View rootView;
    public KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    public KeyboardHeightWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int currentHeight = r.height();

            // The first layout only records the baseline, since a zero height means none has been
            // taken yet.
            if (previousHeight == 0) {
                previousHeight = currentHeight;
                return;
            }

            if (previousHeight != currentHeight) {
                int change;
                // Changes of 200 px or less are ignored and leave the baseline as it is, so small
                // shifts add up until they pass 200. A shrink of the visible frame calls
                // onKeyboardShown, and a growth calls onKeyboardHidden.
                if (previousHeight - currentHeight > 200) {
                    // E.g. a baseline of 1920 falling to 1100 reports 820 and makes 1100 the new
                    // baseline.
                    change = previousHeight - currentHeight;
                    if (listener != null) {
                        listener.onKeyboardShown(change);
                    }
                    previousHeight = currentHeight;
                } else if (currentHeight - previousHeight > 200) {
                    change = currentHeight - previousHeight;
                    if (listener != null) {
                        listener.onKeyboardHidden(change);
                    }
                    previousHeight = currentHeight;
                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        // The watcher is not kept here; the registered layout listener refers to it and keeps it
        // working.
        new KeyboardHeightWatcher(activity).setListener(listener);
    }
}
