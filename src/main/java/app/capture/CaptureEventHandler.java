/*
 * Forwards capture events to a Listener on the looper of the thread that constructed the handler.
 * Send methods post a Message whose what code selects the event and whose obj carries the payload;
 * handleMessage casts obj back and calls the matching listener method.
 */
package app.capture;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class CaptureEventHandler extends Handler {

    /**
     * Held weakly so queued messages do not keep the listener alive; once it is collected,
     * incoming messages are dropped.
     */
    private WeakReference<Listener> listenerRef;

    public interface Listener {
        void onStarted();
        void onStopped();
        void onFileClosed(String path);
        void onFileCreated(String path);
        void onIoError(IOException e);
        void onArgumentError(IllegalArgumentException e);
    };

    public CaptureEventHandler(Listener listener) {
        listenerRef = new WeakReference<Listener>(listener);
    }
    public void sendFileCreated(String path) {
        sendMessage(obtainMessage(3, path));
    }
    public void sendStartCapture(String path) {
        sendMessage(obtainMessage(2, path));
    }

    public void sendIoError(IOException e) {
        sendMessage(obtainMessage(5, e));
    }

    @Override
    public void handleMessage(Message message) {
        Listener listener = listenerRef.get();
        if (null == listener) {
            return;
        }
        // Codes 0 and 1 carry no payload. Codes 2 and 3 expect a String path in obj, 4 an
        // IllegalArgumentException and 5 an IOException. Any other code throws.
        switch (message.what) {
            case 0:
                listener.onStopped();
                break;
            case 1:
                listener.onStarted();
                break;
            case 2:
                listener.onFileClosed((String) message.obj);
                break;
            case 3:
                listener.onFileCreated((String) message.obj);
                break;
            case 4:
                listener.onArgumentError((IllegalArgumentException) message.obj);
                break;
            case 5:
                listener.onIoError((IOException) message.obj);
                break;
            default:
                throw new RuntimeException("unknown msg " + message.what);
        }
    }
}
