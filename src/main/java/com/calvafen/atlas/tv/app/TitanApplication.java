package com.calvafen.atlas.tv.app;

import com.calvafen.atlas.common.base.BaseApplication;

/** The app's process: start-up of the parts that every screen relies on. */
public class TitanApplication extends BaseApplication {
    public static TitanApplication getInstance() {
        return (TitanApplication) BaseApplication.getInstance();
    }
}
