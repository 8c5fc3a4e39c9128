/*
 * Collects image paths and settings in a Builder, then on launch queues one compression job per
 * path on a single shared background thread. Each job either returns the original file, for
 * non-images and small files, or has ImageCompressor write a JPEG into the target directory. The
 * result or the error is posted to the listener on the main thread. onStart is called on the
 * launching thread, once per path, before that path's job is queued.
 */
package app.image2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Front of the image compressor: collects the files, the size under which a file is kept as it
 * is, and the output directory, then compresses each file off the main thread with
 * {@link ImageCompressor}. Non-images and small files are handed back unchanged.
 */
public class Luban {

    /**
     * One thread serves all instances, so every compression in the app runs one at a time, in the
     * order it was queued.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final List<String> paths;
    private final int ignoreSize;
    private final String targetDir;
    private final OnCompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.paths = builder.paths;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        // When there are no paths and no listener, launch does nothing at all.
        if (paths.isEmpty() && listener != null) {
            listener.onError(new NullPointerException("image file cannot be null"));
            return;
        }
        for (final String path : paths) {
            if (listener != null) {
                listener.onStart();
            }
            // Results arrive in the order the paths were loaded, because the single-thread
            // executor runs jobs one after another.
            EXECUTOR.execute(() -> {
                try {
                    File result = compress(path);
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // An IOException or runtime failure for one file reaches onError without
                    // stopping the other queued files.
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            });
        }
    }

    private File compress(String path) throws IOException {
        // Non-images, and files for which exceedsSize reports false under ignoreSize, are returned
        // as they are, without a copy in the target directory.
        if (!ImageFiles.isImage(path) || !ImageFiles.exceedsSize(ignoreSize, path)) {
            return new File(path);
        }
        return new ImageCompressor(path, targetFile(path)).compress();
    }

    /**
     * A new name per output in the target directory (the app's cache when none is set). The
     * output is always JPEG.
     */
    private File targetFile(String path) {
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Milliseconds followed by an unpadded random 0..999: 123456 and 7 give "1234567.jpg". Two
        // outputs in the same millisecond differ only by the random part.
        String name = System.currentTimeMillis() + "" + (new Random().nextInt(1000)) + ".jpg";
        return new File(dir, name);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * Size threshold in KB; see ignoreBy.
         */
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files up to this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSize = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new Luban from the builder's current settings and queues every path
         * loaded so far.
         */
        public void launch() {
            new Luban(this).launch();
        }
    }
}
