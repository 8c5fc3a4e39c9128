// Stand-in for the Agora RTC engine (not served): no media flows. joinChannel enters the named
// channel (the app uses the call's link id), reports the connection and its own join, and from then
// on watches who else is in that channel: engines in the same process directly, and engines
// elsewhere through the replacement backend (GET _stub/rtc?channel=&uid=&action=join|leave|members,
// answering {"members": [uid, ...]}), polled once a second. A member that appears is reported as
// joined with its video decoding; one that goes is reported offline. Renderer views are plain dark
// views. The backend's address is the app's setting: the system property "atlas.api.url", else
// http://127.0.0.1:8080/.
package io.agora.rtc;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Unlike the SDK, which allows one engine per app, each create call here yields a separate engine
 * with its own daemon worker thread, and every event handler call runs on that thread; engines of
 * one process meet through the static channel map, so two engines in one channel report each other
 * as joined.
 */
public class RtcEngine {

    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";
    private static final long POLL_MS = 1000;

    /** Channel name to the uids of the engines of this process that are in it. */
    private static final Map<String, Set<Integer>> localChannels = new HashMap<>();
    private static final Set<RtcEngine> engines = new HashSet<>();

    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "rtc-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> watcher;
    private String channel;
    private int uid;
    private long joinedAt;
    private final Set<Integer> knownPeers = new HashSet<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (handler == null) {
            throw new IllegalArgumentException("an event handler is needed");
        }
        RtcEngine engine = new RtcEngine(handler);
        engines.add(engine);
        return engine;
    }

    /** Leaves every channel and drops the engines of this process. */
    public static synchronized void destroy() {
        // Works on every engine this process created, where the SDK's destroy releases its single
        // engine.
        for (RtcEngine engine : new HashSet<>(engines)) {
            engine.leaveChannel();
            engine.worker.shutdownNow();
        }
        engines.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        SurfaceView view = new SurfaceView(context);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return -2;
        }
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            // A zero uid gets a random one from 1 to Integer.MAX_VALUE - 1 here (nextInt gives 0
            // up to MAX_VALUE - 2, plus one), where the SDK has its server assign it.
            uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            localChannels.computeIfAbsent(channel, k -> new LinkedHashSet<>()).add(uid);
        }
        final String joinedChannel = channel;
        final int myUid = uid;
        worker.execute(() -> {
            handler.onConnectionStateChanged(2, 0);
            backend("join", joinedChannel, myUid);
            handler.onConnectionStateChanged(3, 1);
            handler.onJoinChannelSuccess(joinedChannel, myUid, elapsed());
        });
        watcher = worker.scheduleWithFixedDelay(() -> watch(joinedChannel, myUid), POLL_MS / 2, POLL_MS,
                TimeUnit.MILLISECONDS);
        return 0;
    }

    public int leaveChannel() {
        final String leftChannel;
        final int myUid;
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            leftChannel = channel;
            myUid = uid;
            Set<Integer> members = localChannels.get(channel);
            if (members != null) {
                members.remove(uid);
                if (members.isEmpty()) {
                    localChannels.remove(channel);
                }
            }
            channel = null;
        }
        if (watcher != null) {
            watcher.cancel(false);
            watcher = null;
        }
        if (!worker.isShutdown()) {
            worker.execute(() -> {
                backend("leave", leftChannel, myUid);
                knownPeers.clear();
                handler.onLeaveChannel();
                handler.onConnectionStateChanged(1, 5);
            });
        }
        return 0;
    }

    private void watch(String watchedChannel, int myUid) {
        Set<Integer> present = new HashSet<>();
        synchronized (RtcEngine.class) {
            if (!watchedChannel.equals(channel)) {
                return;
            }
            Set<Integer> local = localChannels.get(watchedChannel);
            if (local != null) {
                present.addAll(local);
            }
        }
        Set<Integer> remote = backend("members", watchedChannel, myUid);
        if (remote != null) {
            present.addAll(remote);
        }
        present.remove(myUid);
        for (Integer peer : present) {
            if (knownPeers.add(peer)) {
                handler.onUserJoined(peer, elapsed());
                handler.onRemoteVideoStateChanged(peer, 2, 0, elapsed());
            }
        }
        for (Integer peer : new HashSet<>(knownPeers)) {
            if (!present.contains(peer)) {
                knownPeers.remove(peer);
                handler.onUserOffline(peer, 0);
            }
        }
    }

    /** Tells the backend of a join or leave, or asks for the members; null when it cannot answer. */
    private Set<Integer> backend(String action, String forChannel, int forUid) {
        try {
            String url = baseUrl() + "_stub/rtc?action=" + action + "&channel="
                    + URLEncoder.encode(forChannel, "UTF-8") + "&uid=" + forUid;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try {
                if (connection.getResponseCode() >= 400) {
                    return null;
                }
                JSONObject answer;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    answer = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                }
                if (answer.optInt("errno", -1) != 0) {
                    return null;
                }
                JSONObject data = answer.optJSONObject("data");
                JSONArray members = data == null ? null : data.optJSONArray("members");
                Set<Integer> result = new HashSet<>();
                if (members != null) {
                    for (int i = 0; i < members.length(); i++) {
                        result.add(members.optInt(i));
                    }
                }
                return result;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException | org.json.JSONException e) {
            return null;
        }
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private static String baseUrl() {
        String url = System.getProperty("atlas.api.url");
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * This and the media settings calls below return 0 and change nothing, where the SDK applies
     * them to the audio and video it captures, sends or plays.
     */
    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    /** No media is sent; the frame is accepted. */
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return channel != null;
    }

    /** No media is sent; the samples are accepted. */
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }
}
