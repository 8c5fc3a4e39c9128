/*
 * Declares track-adding, sample-writing, output-path and lifecycle methods over MediaCodec types.
 * addTrack yields an int that writeSampleData takes as trackIndex. Each body is `throw null`.
 */
package app.capture;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

// Every method here is unimplemented and throws a NullPointerException.
public class VideoEncoder {

    public int addTrack(MediaFormat format) {
        throw null;
    }

    public AtomicInteger getPendingCount() {
        throw null;
    }

    public void writeSampleData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        throw null;
    }

    public void setOutputPath(String path) {
        throw null;
    }

    public boolean isStarted() {
        throw null;
    }

    public boolean isFinished() {
        throw null;
    }

    public void stop() {
        throw null;
    }
}
