package com.calvafen.atlas.common.binding.viewadapter.button;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.calvafen.atlas.common.binding.command.ImageSource;

public class ImageBindingAdapter {

    /** Clicks that follow an executed click within this window are ignored when throttling. */
    public static final long CLICK_INTERVAL_MS = 1000;

    /**
     * Binds a click to a command, which receives the clicked View.
     *
     * @param throttleFirst true to ignore further clicks for about a second after one ran
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, ImageSource<?> clickCommand, boolean throttleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new CommandClickListener(clickCommand, throttleFirst));
    }

    private static class CommandClickListener implements View.OnClickListener {

        private final ImageSource<View> command;
        private final boolean throttleFirst;
        private long lastClickTime;

        @SuppressWarnings("unchecked")
        CommandClickListener(ImageSource<?> command, boolean throttleFirst) {
            this.command = (ImageSource<View>) command;
            this.throttleFirst = throttleFirst;
        }

        @Override
        public void onClick(View v) {
            if (throttleFirst) {
                long now = SystemClock.elapsedRealtime();
                if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = now;
            }
            command.execute(v);
        }
    }
}
