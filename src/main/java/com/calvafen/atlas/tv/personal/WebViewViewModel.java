/*
 * Empty view model that adds nothing to BaseViewModel beyond passing the Application to its
 * constructor.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

/**
 * Web View ViewModel
 */

public class WebViewViewModel extends BaseViewModel {
    public WebViewViewModel (@NonNull Application application) {
        super(application);
    }
}
