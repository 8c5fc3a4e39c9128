/*
 * Gives FriendAndFocusActivity a view model with no state or behaviour beyond BaseViewModel's.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.base.BaseViewModel;

public class FriendAndFocusViewModel extends BaseViewModel {
    public FriendAndFocusViewModel(@NonNull Application application) {
        super(application);
    }
}
