/*
 * Adds nothing to BaseViewModel; the constructor only hands the application through to it.
 */
package com.calvafen.atlas.tv.play.viewModel;

import android.app.Application;

import com.calvafen.atlas.common.base.BaseViewModel;

public class PlayListViewModel extends BaseViewModel {
    public PlayListViewModel(Application application) {
        super(application);
    }
}
