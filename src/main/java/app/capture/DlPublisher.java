/*
 * Drives capture for publishing. The constructor picks between an internal CameraCapture and
 * external capture, may create an AgoraEngine, and routes camera frames and microphone PCM to the
 * engine while it is joined and to the DlEncoder otherwise. Encoding, audio, capture stop,
 * orientation and publish steps run on a dedicated HandlerThread via PublishHandler messages;
 * camera controls and Agora calls run on the caller's thread. startCapture builds an Mp4Writer
 * with its taps, and captureListener hands the VideoSource to the camera. release tears down the
 * engine, the camera and the thread.
 */
package app.capture;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.capture.camera.FrameListener;
import app.capture.muxer.Mp4Writer;
import app.capture.muxer.Source;
import app.capture.muxer.VideoSource;
import app.capture.muxer.WriterTap;
import app.common.AppGlobals;
import tv.cysavo.media.DlEncoder;

public class DlPublisher {

    private final static String TAG = "DlPublisher";

    /**
     * Assigned in the constructor after the thread starts; it stays null if creating the thread or
     * handler throws.
     */
    private volatile PublishHandler handler;

    private DlEncoder encoder = null;
    private VideoEncoder pusher = null;
    private Mp4Writer recorder = null;
    private AgoraEngine agoraEngine = null;
    private AudioRecorder audioCapture = null;
    private HandlerThread handlerThread = null;
    private CameraCapture camera = null;
    /**
     * fps, frameCount and startTime form the sampling window of updateFps and are touched only
     * from the camera frame callback.
     */
    private double fps = 0;
    private long frameCount = 0;
    private long startTime = 0;
    /**
     * When true, the audio listener overwrites each buffer with zeros before forwarding it.
     */
    private boolean muted = false;
    /**
     * True whenever a remote RTC container is passed; in that case no CameraCapture is built and
     * camera stays null.
     */
    private boolean useExternalCapture = false;

    /**
     * Ties muxer sources to the camera: an added VideoSource becomes the camera's video sink and
     * removal detaches it. Sources of other types, or a missing camera, are ignored.
     */
    private final Source.SourceListener captureListener = new Source.SourceListener() {
        @Override
        public void onAdded(Source s) {
            if (s instanceof VideoSource && null != camera) {
                camera.setVideoSource((VideoSource) s);
            }
        }

        @Override
        public void onRemoved(Source s) {
            if (s instanceof VideoSource && null != camera) {
                camera.setVideoSource(null);
            }
        }
    };

    public DlPublisher(Activity activity, GLSurfaceView preview, ViewGroup rtcRemoteVideoContainer, String rtcAppId, ViewGroup localVideoContainer) {
        if (null != rtcRemoteVideoContainer) {
            useExternalCapture = true;
        }

        encoder = new DlEncoder();
        if (!useExternalCapture) {
            camera = new CameraCapture(preview.getContext(), preview);
        }

        // The AgoraEngine is created only when rtcAppId is non-empty and a remote container
        // exists; otherwise agoraEngine stays null.
        if (!TextUtils.isEmpty(rtcAppId) && null != rtcRemoteVideoContainer) {
            if (!useExternalCapture) {
                camera.configure(640, 480, 25);
            }
            initAgora(activity, rtcAppId, rtcRemoteVideoContainer, localVideoContainer);
        } else {
            if (!useExternalCapture) {
                // Without RTC the internal camera is configured for 1280x720.
                camera.configure(1280, 720, 25);
            }
        }

        if (!useExternalCapture) {
            // Every camera frame first updates the FPS sample, then goes to Agora while joined or
            // to the local encoder. The check runs per frame, so joining or leaving switches the
            // destination mid-stream.
            camera.setFrameListener(new FrameListener() {
                @Override
                public void onFrame(byte[] data, int width, int height) {
                    updateFps();
                    if (null != agoraEngine && agoraEngine.isJoined()) {
                        agoraEngine.pushVideo(data, width, height);

                    } else {
                        encoder.onGetFrame(data, width, height);
                    }
                }
            });
        }
        audioCapture = new AudioRecorder(new AudioRecorder.DataListener() {
            @Override
            public void onData(byte[] data, int length) {
                // Zeroes the whole array in place, not just the first length bytes, so the
                // caller's buffer itself carries the silence.
                if (muted) {
                    // send silent data.
                    int i = 0;
                    while (i < data.length) {
                        data[i] = 0;
                        i++;
                    }
                }
                // The same per-buffer routing as video: Agora while joined, otherwise the
                // DlEncoder PCM input.
                if (null != agoraEngine && agoraEngine.isJoined()) {
                    agoraEngine.pushAudio(data);
                } else {
                    encoder.onGetPcmFrame(data);
                }
            }
        });

        new CaptureBlacklist(AppGlobals.context);

        try {
            // Failures here are only logged, leaving handler null for later calls.
            handlerThread = new HandlerThread("DlPublisher HandlerThread");
            handlerThread.start();
            handler = new PublishHandler(this, handlerThread.getLooper());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Runs on handlerThread's looper and looks up the publisher through a weak reference, dropping
     * messages once it is gone. The what code picks the action, and unknown codes throw.
     */
    private class PublishHandler extends Handler {
        private WeakReference<DlPublisher> publisherRef = null;

        PublishHandler(DlPublisher encoder, Looper looper) {
            super(looper);
            publisherRef = new WeakReference<DlPublisher>(encoder);
        }

        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;
            Object obj = msg.obj;

            DlPublisher publisher = publisherRef.get();
            if (publisher == null) {
                Log.w(TAG, "EncoderHandler.handleMessage: publisher is null");
                return;
            }

            switch (what) {
                // Quitting this looper ends the HandlerThread, so later messages are not
                // processed.
                case 0:
                    Looper.myLooper().quit();
                    break;
                case 1:
                    callStartEncode(publisher);
                    break;
                case 2:
                    callStopEncode(publisher);
                    break;
                case 14:
                    callStartAudio(publisher);
                    break;
                case 13:
                    callStopAudio(publisher);
                    break;
                case 12:
                    callStopCapture(publisher);
                    break;
                case 11:
                    // arg1 carries the orientation value passed straight to
                    // DlEncoder.setScreenOrientation.
                    publisher.setOrientation(msg.arg1);
                    break;
                case 5:
                    // obj carries the publish URL as a String.
                    callStartPublish(publisher, (String) obj);
                    break;
                case 6:
                    publisher.stopPublish();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    private static void callStartEncode(DlPublisher publisher) {
        publisher.startEncode();
    }

    private static void callStopEncode(DlPublisher publisher) {
        publisher.stopEncode();
    }

    private static void callStartAudio(DlPublisher publisher) {
        publisher.startAudioRecord();
    }

    private static void callStopAudio(DlPublisher publisher) {
        publisher.stopAudioRecord();
    }

    private static void callStopCapture(DlPublisher publisher) {
        publisher.stopCapture();
    }

    private static void callStartPublish(DlPublisher publisher, String path) {
        publisher.startPublish(path);
    }

    public void setOrientation(int ori)
    {
        encoder.setScreenOrientation(ori);
    }

    public int setExposure(float w) {
        return camera.setExposure(w);
    }

    public int setZoom(float w) {
        return camera.setZoom(w);
    }

    public boolean enableFlash(boolean enable) {
        if (null == camera) {
            return false;
        }
        return camera.setFlash(enable);
    }

    public int setFocus(float w) {
        return camera.setFocus(w);
    }

    public int setBrightness(float w) {
        return camera.setBrightness(w);
    }

    public int getCameraFps() {
        return camera.getFps();
    }

    public void setOutputPath(String p) {
        camera.setOutputPath(p);
    }

    public void pausePreview() {
        if (null != camera) {
            camera.pause();
        }
    }

    public void resumePreview() {
        if (null != camera) {
            camera.resume();
        }
    }

    public boolean isFlashOn() {
        if (null == camera) {
            return false;
        }
        return camera.isFlashOn();
    }

    public void setCameraEnabled(boolean enable) {
        if (null != camera) {
            camera.setEnabled(enable);
        }
    }

    // Stops the camera on the publisher thread.
    public void requestStopCapture() {
        handler.sendMessage(handler.obtainMessage(12));
    }

    /**
     * Closes the recorder when present and then requests a garbage collection; the recorder field
     * is not cleared.
     */
    public void releaseRecorder() {
        if (null != recorder) {
            recorder.close();
        }
        System.gc();
    }

    /**
     * Destroys the Agora engine, then releases the camera, then quits the publisher thread;
     * quitting discards messages still queued.
     */
    public void release() {
        if (null != agoraEngine) {
            agoraEngine.destroyEngine();
        }
        if (null != camera) {
            camera.release();
        }
        if (null != handlerThread) {
            handlerThread.quit();
        }
    }

    private void initAgora(Activity activity, String agoraAppId, ViewGroup remoteContainer, ViewGroup localVideoContainer) {
        agoraEngine = new AgoraEngine(activity, agoraAppId, remoteContainer, localVideoContainer);
    }

    /**
     * Logs and returns false when DlEncoder.start fails; PublishHandler ignores the result.
     */
    private boolean startEncode() {
        Log.i(TAG, "startEncode");
        if (!encoder.start()) {
            Log.e(TAG, "start encoder error!");
            return false;
        }
        return true;
    }

    private void startPublish(String url) {
        Log.i(TAG, "startPublish");
        if (null != pusher) {
            pusher.setOutputPath(url);
            // not reachable: the pusher is never set
            throw null;
        }
    }

    private void stopEncode() {
        Log.i(TAG, "stopEncode");
        if (null != encoder) {
            encoder.stop();
        }
    }

    private void stopCapture() {
        if (null != camera) {
            camera.stop();
        }
    }

    /**
     * Acts only when pusher is set: it stops the encoder, closes the recorder and then stops the
     * pusher, in that order.
     */
    public void stopPublish() {
        Log.i(TAG, "stopPublish");
        if (null != pusher) {
            stopEncode();
            stopRecord();
            pusher.stop();
            // not reachable: the pusher is never set
            throw null;
        }
    }

    private void stopRecord() {
        Log.i(TAG, "stopRecord");
        releaseRecorder();
    }

    private void startAudioRecord() {
        Log.i(TAG, "startAudioRecord");
        if (null != audioCapture) {
            audioCapture.start();
        }
    }

    private void stopAudioRecord() {
        Log.i(TAG, "stopAudioRecord");
        if (null != audioCapture) {
            audioCapture.stop();
        }
    }

    /**
     * Delegates to the AgoraEngine, so it needs the Agora setup done in the constructor.
     */
    public int joinChannel(String channelName, int uid) {
        return agoraEngine.joinChannel(channelName, uid);
    }

    public int leaveAgoraChannel() {
        return agoraEngine.leaveChannel();
    }

    public void setEventListener(AgoraEngine.RtcCallback callback) {
        agoraEngine.setCallback(callback);
    }

    /**
     * Creates the Mp4Writer for path, then a VideoSource sized from the camera and a WriterTap,
     * both given captureListener. It brackets the writer with begin and end and reports the path
     * through the event handler. An IOException is sent as an I/O error event and logged.
     */
    public void startCapture(String path, CaptureEventHandler eventHandler) {
        try {
            recorder = new Mp4Writer(path, eventHandler);
            VideoSource videoSource = new VideoSource(recorder, captureListener, camera.getWidth(), camera.getHeight());
            WriterTap writer = new WriterTap(recorder, captureListener);
            recorder.begin();
            recorder.end();
            if (null != eventHandler) {
                eventHandler.sendStartCapture(path);
            }
        } catch (IOException e) {
            if (null != eventHandler) {
                eventHandler.sendIoError(e);
            }
            Log.e(TAG, "startCapture:", e);
        }
    }

    /**
     * The first frame stamps startTime in milliseconds; later frames count up until frameCount
     * reaches DlEncoder.VGOP. Then fps = frameCount*1000/elapsed ms, so 50 frames over 2000 ms
     * gives 25.0. The count then resets, and the next frame starts a new window.
     */
    private void updateFps() {
        if (frameCount == 0) {
            startTime = System.nanoTime() / 1000000L;
            frameCount++;
        } else {
            frameCount++;
            if (frameCount >= DlEncoder.VGOP) {
                long now = System.nanoTime() / 1000000L;
                long dur = now - startTime;
                fps = frameCount * 1000.0 / dur;
                frameCount = 0;
                Log.i(TAG, "SamplingFPS:" + fps);
            }
        }
    }
}
