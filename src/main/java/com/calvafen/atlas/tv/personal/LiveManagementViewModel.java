/*
 * Gives LiveManagementActivity a view model with nothing beyond BaseViewModel's own behaviour.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class LiveManagementViewModel extends BaseViewModel {
    public LiveManagementViewModel(@NonNull Application application) {
        super(application);
    }
}
