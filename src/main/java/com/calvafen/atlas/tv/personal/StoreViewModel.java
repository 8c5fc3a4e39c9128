/*
 * Empty view model for the store screen; it only passes the Application to BaseViewModel and adds
 * no state.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

/**
 * Store ViewModel
 */

public class StoreViewModel extends BaseViewModel {
    public StoreViewModel (@NonNull Application application) {
        super(application);
    }
}
