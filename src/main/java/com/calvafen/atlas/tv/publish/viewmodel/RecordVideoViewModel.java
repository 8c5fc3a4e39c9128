/*
 * Holds a recorded video's path as a single-delivery live event, exposed through getVideoPath; the
 * class keeps no other state.
 */
package com.calvafen.atlas.tv.publish.viewmodel;

import android.app.Application;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;

public class RecordVideoViewModel extends BaseViewModel {
    public SingleLiveEvent<String> videoPath = new SingleLiveEvent<>();

    public RecordVideoViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<String> getVideoPath() {
        return videoPath;
    }
}
