/*
 * View model for OtherActivity that passes the Application to BaseViewModel and holds no state.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

/**
 * @ClassName: OtherViewMode
 */
public class OtherViewMode extends BaseViewModel {
    public OtherViewMode(@NonNull Application application) {
        super(application);
    }
}
