/*
 * Exposes two commands for the about layout. Calling either one posts an empty string to its
 * SingleLiveEvent, and AboutActivity observes that event to open the privacy or agreement page.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;

public class AboutViewModel extends BaseViewModel {

    public SingleLiveEvent<String> privacyEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> agreementEvent = new SingleLiveEvent<>();

    public ImageSource privacyCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object o) {
            // Only the emission matters; the activity never reads the value.
            privacyEvent.setValue("");
        }
    });

    public ImageSource agreementCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object o) {
            agreementEvent.setValue("");
        }
    });

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
