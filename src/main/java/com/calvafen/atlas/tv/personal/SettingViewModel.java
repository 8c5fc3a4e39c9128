/*
 * Backs the settings screen with click commands. Security, message settings and about open their
 * activities through the base class. Clear cache, tip and help only post an empty string to events
 * that SettingActivity observes; it then clears and re-measures the cache, opens the black list,
 * or opens the help page. Logout refreshes the session data and then returns to login.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.AppManager;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.login.activity.LoginActivity;

public class SettingViewModel extends BaseViewModel {
    public SingleLiveEvent<String> cacheClearedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> tipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> helpEvent = new SingleLiveEvent<>();

    public ImageSource securityCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            SettingViewModel.this.startActivity(SecurityActivity.class);
        }
    });
    public ImageSource messageSetCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            SettingViewModel.this.startActivity(MessageSetActivity.class);
        }
    });
    /**
     * The clearing itself happens in SettingActivity.refreshCacheSize(2) on a background thread,
     * not here.
     */
    public ImageSource clearCacheCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            SettingViewModel.this.cacheClearedEvent.setValue("");
        }
    });
    public ImageSource aboutCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            SettingViewModel.this.startActivity(AboutActivity.class);
        }
    });
    /**
     * These three fields are assigned in the constructor, after the field initialisers above have
     * run.
     */
    public ImageSource logoutCommand;
    public ImageSource tipCommand;
    public ImageSource helpCommand;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        // these two commands are built but never kept
        new ImageSource<>(new CommandConsumer() {
            @Override
            public void call(Object value) {}
        });
        new ImageSource<>(new CommandConsumer() {
            @Override
            public void call(Object value) {}
        });
        // logOut is given LoginActivity.class, the same screen that is started just before it.
        this.logoutCommand = new ImageSource<>(o -> {
            TitanApplication.getInstance().refreshSessionData();
            SettingViewModel.this.startActivity(LoginActivity.class);
            AppManager.getAppManager().logOut(LoginActivity.class);
        });
        // The lambda's argument is ignored; only the posted signal matters.
        this.tipCommand = new ImageSource<>(o -> SettingViewModel.this.tipEvent.setValue(""));
        this.helpCommand = new ImageSource<>(o -> SettingViewModel.this.helpEvent.setValue(""));
    }
}
