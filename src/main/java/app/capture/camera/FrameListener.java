package app.capture.camera;

/**
 * Receives every camera frame (NV21) on the capture thread; the buffer is reused afterwards.
 */
public interface FrameListener {
    void onFrame(byte[] data, int width, int height);
}
