// Stand-in for the RongCloud IM client (not served): a small working client against the replacement
// backend (stubs/backend). The app sends by HTTP (message/send); the backend queues each message in
// the receiver's inbox. connect(token) asks the backend whose IM token it is (GET _stub/imUser?token=),
// then polls that user's inbox (GET _stub/inbox?uid=&after=) once a second and hands every new entry to the
// receive listener on the main thread, built as the registered message class of its tag ("gift" for
// gifts, "text" for the rest) from the bytes {"content": <queued content>}. The last entry handed over is
// kept per user in the app's preferences, so a later run of the app does not receive it again.
// The backend's address is the setting the app uses: the system property "atlas.api.url", else
// "atlas.im.url", else http://127.0.0.1:8080/.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";
    private static final long POLL_MS = 1000;

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static volatile OnReceiveMessageListener receiveListener;
    private static volatile ConnectionStatusListener statusListener;
    private static volatile RCLogInfoListener logListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "im-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> poller;
    private String appKey;
    private Context appContext;
    private volatile String currentUserId;
    /** Per user, the seq of the last inbox entry handed over; the backend keeps the whole inbox. */
    private final Map<String, Long> delivered = new HashMap<>();
    private boolean networkDown;
    private int session;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The app key is only stored and never sent anywhere, unlike RongCloud's client, which uses it
     * to identify the app to RongCloud's servers.
     */
    public static void init(Context context, String appKey) {
        INSTANCE.appKey = appKey;
        INSTANCE.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.delivered.clear();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new AnnotationNotFoundException("no @MessageTag on " + type.getName());
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.startConnect(token, callback);
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Stops receiving; messages queued meanwhile stay in the backend's inbox. */
    public void logout() {
        // Logout does exactly what disconnect does here, whereas RongCloud's client separates the
        // two: after disconnect the device still gets push notifications, and after logout it does
        // not.
        disconnect();
    }

    public synchronized void disconnect() {
        session++;
        if (poller != null) {
            poller.cancel(false);
            poller = null;
        }
        currentUserId = null;
    }

    private synchronized void startConnect(final String token, final ConnectCallback callback) {
        disconnect();
        final int mySession = session;
        reportStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        worker.execute(() -> {
            String uid;
            try {
                JSONObject answer = get("_stub/imUser?token=" + encode(token));
                if (answer.optInt("errno", -1) != 0) {
                    log("connect refused: " + answer.optString("errmsg"));
                    mainHandler.post(() -> {
                        reportStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                        if (callback != null) {
                            callback.onTokenIncorrect();
                        }
                    });
                    return;
                }
                JSONObject data = answer.optJSONObject("data");
                uid = data == null ? null : data.optString("uid", null);
            } catch (IOException | JSONException e) {
                log("connect failed: " + e);
                mainHandler.post(() -> {
                    reportStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback != null) {
                        callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                    }
                });
                return;
            }
            if (TextUtils.isEmpty(uid)) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                });
                return;
            }
            synchronized (RongIMClient.this) {
                if (mySession != session) {
                    return;
                }
                currentUserId = uid;
                networkDown = false;
                poller = worker.scheduleWithFixedDelay(() -> poll(mySession, uid), 0, POLL_MS, TimeUnit.MILLISECONDS);
            }
            final String connectedUid = uid;
            mainHandler.post(() -> {
                reportStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(connectedUid);
                }
            });
        });
    }

    private void poll(int mySession, String uid) {
        JSONArray inbox;
        try {
            JSONObject answer = get("_stub/inbox?uid=" + encode(uid) + "&after=" + lastDelivered(uid));
            inbox = answer.optJSONArray("data");
        } catch (IOException | JSONException e) {
            if (!networkDown) {
                networkDown = true;
                mainHandler.post(() -> reportStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE));
            }
            return;
        }
        if (networkDown) {
            networkDown = false;
            mainHandler.post(() -> reportStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED));
        }
        long last = lastDelivered(uid);
        if (inbox == null || inbox.length() == 0) {
            return;
        }
        final List<Message> batch = new ArrayList<>();
        for (int i = 0; i < inbox.length(); i++) {
            JSONObject entry = inbox.optJSONObject(i);
            if (entry == null || entry.optLong("seq") <= last) {
                continue;
            }
            last = entry.optLong("seq");
            Message message = toMessage(entry, uid);
            if (message != null) {
                batch.add(message);
            }
        }
        setLastDelivered(uid, last);
        mainHandler.post(() -> {
            if (mySession != session) {
                return;
            }
            for (int i = 0; i < batch.size(); i++) {
                OnReceiveMessageListener listener = receiveListener;
                if (listener != null) {
                    listener.onReceived(batch.get(i), batch.size() - i - 1);
                }
            }
        });
    }

    private long lastDelivered(String uid) {
        synchronized (delivered) {
            Long last = delivered.get(uid);
            if (last == null) {
                last = appContext == null ? 0L
                        : appContext.getSharedPreferences("rong_stand_in", Context.MODE_PRIVATE).getLong("after_" + uid, 0L);
                delivered.put(uid, last);
            }
            return last;
        }
    }

    private void setLastDelivered(String uid, long seq) {
        synchronized (delivered) {
            delivered.put(uid, seq);
        }
        if (appContext != null) {
            appContext.getSharedPreferences("rong_stand_in", Context.MODE_PRIVATE).edit().putLong("after_" + uid, seq).apply();
        }
    }

    private Message toMessage(JSONObject entry, String uid) {
        Object content = entry.opt("content");
        String text = content instanceof String ? (String) content : String.valueOf(content);
        // Only the tags "gift" and "text" are ever produced, unlike RongCloud's client, which uses
        // each message's own registered tag, such as RC:TxtMsg for text.
        String objectName = "gift".equals(entry.optString("kind")) ? "gift" : "text";
        byte[] bytes;
        try {
            bytes = new JSONObject().put("content", text).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
        MessageContent body = decode(objectName, bytes);
        if (body == null) {
            return null;
        }
        Message message = Message.obtain(entry.optString("from"), body);
        message.setSenderUserId(entry.optString("from"));
        message.setObjectName(objectName);
        message.setSentTime(entry.optLong("time", System.currentTimeMillis()));
        message.setReceivedTime(System.currentTimeMillis());
        return message;
    }

    private MessageContent decode(String objectName, byte[] bytes) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        if (type == null) {
            return new TextMessage(bytes);
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) bytes);
        } catch (ReflectiveOperationException | RuntimeException e) {
            log("cannot build " + type.getName() + ": " + e);
            return null;
        }
    }

    private void reportStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private static void log(String line) {
        RCLogInfoListener listener = logListener;
        if (listener != null) {
            listener.onRCLogInfoOccurred(line);
        }
    }

    private static String baseUrl() {
        String url = System.getProperty("atlas.api.url");
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("atlas.im.url");
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static JSONObject get(String pathAndQuery) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + pathAndQuery).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String logInfo);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages of the same batch follow
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "network is unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token is incorrect");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
