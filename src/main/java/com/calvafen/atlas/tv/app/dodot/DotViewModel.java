package com.calvafen.atlas.tv.app.dodot;

import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import app.client.core.tv.main.dot.DotModel;

/** Sends the app's usage dots (events) to the log host; a failed dot is only logged. */
public class DotViewModel {
    private static DotViewModel instance;

    private final DotModel model = new DotModel();

    public static synchronized DotViewModel getInstance() {
        if (instance == null) {
            instance = new DotViewModel();
        }
        return instance;
    }

    /** One dot per completed login; type is "account" or the platform's source. */
    public void sendLogin(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        model.sendDot("login", params)
                .compose(RxUtils.applySchedulers())
                .subscribe(result -> { }, error -> Logger.e("DotViewModel", "login dot: " + error.getMessage()));
    }
}
