/*
 * Wraps a single LiveEntity in the live field and holds no other state.
 */
package com.torlavex.tv.data;

public class LiveBeenEntity {

    public LiveEntity live;

    public LiveEntity getLive() {
        return live;
    }

    public void setLive(LiveEntity live) {
        this.live = live;
    }


}
