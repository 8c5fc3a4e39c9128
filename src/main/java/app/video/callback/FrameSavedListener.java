/*
 * Receives the index and file path of each saved video frame.
 */
package app.video.callback;

public interface FrameSavedListener {

    void onFrameSaved(int index, String imagePath);

}
