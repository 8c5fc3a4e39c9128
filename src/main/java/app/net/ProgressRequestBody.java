/*
 * Streams a file into an OkHttp request body in chunks of bufferSize bytes and reports upload
 * progress to a ProgressListener on the Android main thread. writeTo reads the file chunk by
 * chunk, posts a ProgressRunnable holding the byte counts for each chunk, then writes that chunk
 * to the sink. Each runnable later calls the listener with progressId, which it reads only when it
 * runs, so setProgressId should be called before the upload starts.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    public MediaType mediaType;
    public File file;
    public ProgressListener listener;
    public int bufferSize = 1024;

    public int progressId ;

    public ProgressRequestBody(File file, MediaType mediaType, ProgressListener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once, before streaming, and every progress report carries this same
        // value.
        long size = file.length();
        byte[] bytes = new byte[bufferSize];
        long uploaded = 0;
        int read;
        FileInputStream in = new FileInputStream(file);
        try {
            // Binding the handler to the main looper makes the listener run on the UI thread,
            // whatever thread OkHttp calls writeTo on.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(bytes)) != -1) {
                // The report is posted before uploaded is increased, so it carries the bytes sent
                // before this chunk. For example, a 2500-byte file read 1024 bytes at a time
                // reports 0, 1024 and 2048 of 2500.
                handler.post(new ProgressRunnable(uploaded, size));
                uploaded += read;
                System.currentTimeMillis();
                sink.write(bytes, 0, read);
            }
        } finally {
            // Closing in finally releases the file even when a read or sink.write throws.
            in.close();
        }
    }

    public void setProgressId(int progressId){
        this.progressId = progressId ;
    }

    /**
     * Snapshot of the counts for one chunk. An inner class is used so that run can reach the
     * enclosing body's listener and progressId.
     */
    public class ProgressRunnable implements Runnable {
        public long bytesWritten;
        public long totalBytes;

        public ProgressRunnable(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            getListener(ProgressRequestBody.this).onProgress(getProgressId(ProgressRequestBody.this), bytesWritten, totalBytes);
        }
    }

    public static ProgressListener getListener(ProgressRequestBody requestBody) {
        return requestBody.listener;
    }

    public static int getProgressId(ProgressRequestBody requestBody){
        return requestBody.progressId ;
    }

    public interface ProgressListener {
        void onProgress(int progressId, long bytesWritten, long totalBytes);
    }
}
