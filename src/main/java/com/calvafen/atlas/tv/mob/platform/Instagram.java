package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;

/**
 * Instagram平台
 * <p>
 * No Instagram SDK is linked in this build: every request reports an error to the listener.
 */
public class Instagram extends Platform {
    public static final String NAME = "Instagram";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void login() {
        notSupported();
    }

    @Override
    public void share(ShareParams shareParams) {
        notSupported();
    }

    @Override
    public void pay(PayParams payParams) {
        notSupported();
    }

    private void notSupported() {
        if (actionListener != null) {
            actionListener.onError(this, new Throwable(NAME + " is not supported"));
        }
    }
}
