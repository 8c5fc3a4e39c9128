// Stand-in for the Agora RTC engine (not served): the events an engine reports; all do nothing
// unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }
}
