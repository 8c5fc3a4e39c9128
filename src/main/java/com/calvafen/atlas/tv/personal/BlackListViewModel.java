/*
 * View model for the block list screen; it only passes the application to BaseViewModel.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class BlackListViewModel extends BaseViewModel {
    public BlackListViewModel(@NonNull Application application) {
        super(application);
    }
}
