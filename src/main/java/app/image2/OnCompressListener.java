package app.image2;

import java.io.File;

/**
 * Progress of one {@link Luban} compression, reported on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
