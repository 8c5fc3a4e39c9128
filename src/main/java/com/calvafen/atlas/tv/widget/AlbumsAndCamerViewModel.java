/*
 * A view model that adds nothing to BaseViewModel beyond passing the Application to its
 * constructor.
 */
package com.calvafen.atlas.tv.widget;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class AlbumsAndCamerViewModel extends BaseViewModel {

    public AlbumsAndCamerViewModel(@NonNull Application application) {
        super(application);
    }

}
