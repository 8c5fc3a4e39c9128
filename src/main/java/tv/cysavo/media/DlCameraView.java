package tv.cysavo.media;

/**
 * Callback types of the camera preview views.
 */
public class DlCameraView {

    /** Receives each preview frame (NV21). */
    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }
}
