/*
 * Wraps an Agora RtcEngine for one activity. The constructor creates the engine with an event
 * handler. joinChannel enables audio and video, sets up local rendering or an external video
 * source, then joins; leaveChannel disables both and leaves. While joined, pushAudio and pushVideo
 * feed externally captured PCM and I420 frames into the engine. SDK events are re-posted to the
 * activity's UI thread, where remote video views are added to or removed from remoteContainer and
 * the optional RtcCallback is notified.
 */
package app.capture;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraEngine {

    private final String TAG = AgoraEngine.class.getSimpleName();
    private Activity activity;
    private RtcEngine rtcEngine;
    private String appId;
    private ViewGroup remoteContainer;
    /**
     * Holds only the most recently created remote renderer; removeRemoteView acts on this one
     * view.
     */
    private SurfaceView remoteView;
    private ViewGroup localContainer;
    private SurfaceView localView;
    private RtcCallback callback;

    /**
     * Volatile so that writes by joinChannel and leaveChannel are seen by whichever threads call
     * pushAudio and pushVideo.
     */
    private volatile boolean joined = false;

    /**
     * Each callback hops to the UI thread with runOnUiThread, so view changes and RtcCallback
     * calls run there. Callbacks that check activity drop the event when it is null.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onConnectionChanged(state, reason);
                        }
                    }
                });
            }
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The uid is a 32-bit id held in a signed int; masking with 0xFFFFFFFFL
                        // logs it unsigned, so -1 prints as 4294967295.
                        Log.d(TAG, "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                        if (null != callback) {
                            callback.onJoinSuccess(channel, uid, elapsed);
                        }
                    }
                });
            }
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, final int reason, final int elapsed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "First remote video decoded, uid: " + (uid & 0xFFFFFFFFL) + " state: " + state);
                    // starting or decoding
                    if (state == 1 || state == 2) {
                        // addRemoteView returns early for a uid that already has a tagged view, so
                        // repeated starting or decoding events do not stack surfaces.
                        addRemoteView(uid);
                    }
                    if (null != callback) {
                        callback.onRemoteVideoState(uid, state, reason, elapsed);
                    }
                }
            });
        }

        @Override
        public void onUserJoined(final int uid, final int elapsed) {
            if (null != activity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "Join channel success, uid: " + (uid & 0xFFFFFFFFL));
                        if (null != callback) {
                            callback.onUserJoined(uid, elapsed);
                        }
                    }
                });
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "User offline, uid: " + (uid & 0xFFFFFFFFL));
                    // Removes the view held in remoteView, the most recently added remote surface,
                    // before the callback is told.
                    removeRemoteView();
                    if (null != callback) {
                        callback.onUserOffline(uid, reason);
                    }
                }
            });
        }
    };

    /**
     * Methods are invoked on the UI thread by the event handler; the callback may be absent, in
     * which case events are only logged.
     */
    public interface RtcCallback {
        void onConnectionChanged(int state, int reason);

        void onJoinSuccess(String channel, int uid, int elapsed);

        void onRemoteVideoState(int uid, int state, int reason, int elapsed);

        void onUserOffline(int uid, int elapsed);

        void onUserJoined(int uid, int elapsed);
    }

    public AgoraEngine(Activity act, String id, ViewGroup container, ViewGroup localVideoContainer) {
        appId = id;
        activity = act;
        remoteContainer = container;
        localContainer = localVideoContainer;
        createEngine();
    }

    public boolean isJoined() {
        return joined;
    }

    /**
     * Audio and video are disabled before leaving. joined drops to false even when the SDK returns
     * non-zero, which stops the push methods at once. The remote view is then removed and the SDK
     * result code returned.
     */
    public int  leaveChannel() {
        rtcEngine.disableAudio();
        rtcEngine.disableVideo();
        int res = rtcEngine.leaveChannel();
        joined = false;
        Log.d(TAG, "leaveChannel result: " + res);
        removeRemoteView();
        return res;
    }

    private void addRemoteView(int uid) {
        // Looks for a child whose Integer tag equals uid; a match means this user already has a
        // surface and nothing new is created.
        boolean exits = false;
        int childCount = remoteContainer.getChildCount();
        View exitsView = null;
        for (int i = 0; i < childCount; ++i) {
            View child = remoteContainer.getChildAt(i);
            if (child.getTag() instanceof Integer) {
                if (((Integer) child.getTag()).intValue() == uid) {
                    exits = true;
                    exitsView = child;
                }
            }
        }
        if (exits) {
            return;
        }
        // The new surface becomes remoteView and is marked as a media overlay so it draws above
        // the local surface, which startLocalVideo sets non-overlay; hidden mode fills the view by
        // cropping.
        remoteView = RtcEngine.CreateRendererView(activity.getBaseContext());
        remoteContainer.addView(remoteView);
        remoteView.setZOrderMediaOverlay(true);
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteView.setTag(uid);
    }

    /**
     * With no current remoteView only the field reset happens, so repeated calls change nothing.
     */
    private void removeRemoteView() {
        if (null != remoteView) {
            remoteContainer.removeView(remoteView);
        }
        remoteView = null;
    }
    public void setCallback(RtcCallback callback) {
        this.callback = callback;
    }

    public void destroyEngine() {
        RtcEngine.destroy();
    }

    /**
     * Drops data until joinChannel has set joined; each frame is stamped with wall-clock
     * milliseconds at push time.
     */
    public void pushAudio(byte[] data) {
        if (!joined) {
            return;
        }
        if (null != rtcEngine) {
            rtcEngine.pushExternalAudioFrame(data, System.currentTimeMillis());
        }
    }

    /**
     * stride equals width, so yuv must be tightly packed I420: width*height luma bytes plus two
     * quarter-size chroma planes. For example, 640x480 needs 640*480*3/2 = 460800 bytes.
     */
    public void pushVideo(byte[] yuv, int width, int height) {
        if (!joined) {
            return;
        }
        if (null == rtcEngine) {
            return;
        }
        AgoraVideoFrame frame = new AgoraVideoFrame();
        frame.format = 1; // I420
        frame.timeStamp = System.currentTimeMillis();
        frame.stride = width;
        frame.height = height;
        frame.buf = yuv;
        rtcEngine.pushExternalVideoFrame(frame);
    }

    /**
     * Runs on every joinChannel call and fixes encoding at 640x480, 15 fps, fixed portrait. With a
     * local container, any earlier local surface is replaced by a new one rendering the local
     * stream as uid 0. Without one, the engine is switched to an external video source so frames
     * come from pushVideo.
     */
    private void startLocalVideo() {
        rtcEngine.enableVideo();
        rtcEngine.enableAudio();
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        if (null != localContainer) {
            if (null != localView) {
                localContainer.removeView(localView);
            }
            SurfaceView view = RtcEngine.CreateRendererView(activity.getBaseContext());
            view.setZOrderMediaOverlay(false);
            localContainer.addView(view);
            localView = view;
            rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            rtcEngine.setExternalVideoSource(true, false, true);
        }
    }

    /**
     * Sets the music-standard audio profile with scenario 1 and the communication channel profile,
     * and asks for volume reports every 200 ms with smoothing factor 3.
     */
    public void configureAudio() {
        rtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_STANDARD), 1);
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
        rtcEngine.enableAudioVolumeIndication(200, 3, false);
    }

    /**
     * A failed SDK init is rethrown as a RuntimeException, so the constructor fails instead of
     * leaving rtcEngine null.
     */
    private void createEngine() {
        try {
            rtcEngine = RtcEngine.create(activity.getBaseContext(), appId, eventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Setup runs before the joined check, so repeated calls reapply video and audio settings. The
     * SDK join is attempted only when not joined, with a null token and empty info. joined is set
     * as soon as the call returns 0, not on onJoinChannelSuccess. When already joined, res stays
     * 0. The speakerphone is enabled in every case.
     */
    public int joinChannel(String channelName, int uid) {
        startLocalVideo();
        configureAudio();
        int res = 0;
        if (!joined) {
            res = rtcEngine.joinChannel(null, channelName, "", uid);
            if (0 == res) {
                joined = true;
            }
        }

        Log.d(TAG, "joinChannel result: " + res);
        rtcEngine.setEnableSpeakerphone(true);
        return res;
    }


}
