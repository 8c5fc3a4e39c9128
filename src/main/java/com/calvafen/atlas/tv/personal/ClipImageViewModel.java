/*
 * View model for the crop screen; it only passes the application to BaseViewModel and adds nothing
 * else.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class ClipImageViewModel extends BaseViewModel {
    public ClipImageViewModel(@NonNull Application application) {
        super(application);
    }
}
