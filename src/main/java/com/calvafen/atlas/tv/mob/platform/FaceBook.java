package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;

/**
 * 脸书平台
 * <p>
 * No FaceBook SDK is linked in this build: every request reports an error to the listener.
 */
public class FaceBook extends Platform {
    public static final String NAME = "FaceBook";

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
