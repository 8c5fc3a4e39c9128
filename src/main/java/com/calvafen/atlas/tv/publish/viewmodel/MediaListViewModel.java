/*
 * Holds no state or logic of its own; it only passes the Application to BaseViewModel.
 */
package com.calvafen.atlas.tv.publish.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class MediaListViewModel extends BaseViewModel {

    public MediaListViewModel(@NonNull Application application) {
        super(application);
    }
}
