/*
 * Records mono 16-bit microphone PCM at 44100 Hz and encodes it to AAC-LC on a background thread.
 * Each encoded frame is written as a sample of an audio track in the shared writer. prepare()
 * opens the AudioRecord and starts the MediaCodec, leaving both null when either cannot be set up;
 * start() and stop() then do nothing for sound. The thread from start() alternates between feeding
 * PCM to the codec and draining its output, and drain() adds the track once the codec publishes
 * its output format. stop() ends the thread first, then signals end of stream, drains the rest and
 * releases codec and recorder.
 */
package app.capture.muxer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * The sound track: records the microphone itself and encodes AAC into its writer. Without a
 * microphone, the permission or an AAC encoder the file simply has no sound track.
 */
public class WriterTap extends Source {

    private static final String TAG = "WriterTap";
    private static final int SAMPLE_RATE = 44100;
    private static final String MIME = "audio/mp4a-latm";

    private AudioRecord record;
    private MediaCodec codec;
    private Thread thread;
    private volatile boolean running;
    private int track = -1;
    private boolean ended;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    public WriterTap(Mp4Writer writer, SourceListener listener) {
        super(writer, listener);
    }

    @Override
    void prepare() {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            // Null when no device encoder supports this format; prepare then returns, and the file
            // gets no sound track.
            String name = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format);
            if (name == null) {
                return;
            }
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096) * 2);
            if (r.getState() != AudioRecord.STATE_INITIALIZED) {
                r.release();
                return;
            }
            MediaCodec c = null;
            try {
                c = MediaCodec.createByCodecName(name);
                c.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                c.start();
            } catch (Exception e) {
                if (c != null) {
                    c.release();
                }
                r.release();
                throw e;
            }
            // The fields are set only once everything has started, and start() checks exactly
            // these two.
            record = r;
            codec = c;
        } catch (Exception e) {
            Log.w(TAG, "no sound track: " + e);
        }
    }

    @Override
    void start() {
        if (record == null || codec == null) {
            return;
        }
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        }, "WriterTap");
        thread.start();
    }

    private void loop() {
        // 2048 bytes hold 1024 mono 16-bit samples, about 23 ms of sound at 44100 Hz.
        byte[] pcm = new byte[2048];
        try {
            record.startRecording();
            while (running) {
                int n = record.read(pcm, 0, pcm.length);
                if (n > 0) {
                    // Waits up to 10 ms for an input buffer; if none frees up, this chunk of PCM
                    // is dropped and the loop reads on.
                    int index = codec.dequeueInputBuffer(10000);
                    if (index >= 0) {
                        ByteBuffer in = codec.getInputBuffer(index);
                        in.clear();
                        in.put(pcm, 0, Math.min(n, in.remaining()));
                        // Each chunk is stamped with the monotonic clock in microseconds at the
                        // moment it is queued.
                        codec.queueInputBuffer(index, 0, Math.min(n, in.capacity()), System.nanoTime() / 1000L, 0);
                    }
                }
                drain();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "record", e);
        }
    }

    private void drain() {
        int index;
        // Non-blocking: the loop empties every ready output and returns on INFO_TRY_AGAIN_LATER,
        // and other negative codes are passed over.
        while ((index = codec.dequeueOutputBuffer(info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat f = codec.getOutputFormat();
                // csd-0 carries the AAC AudioSpecificConfig that the writer needs for the track,
                // so the track is only created when this event arrives.
                ByteBuffer csd = f.getByteBuffer("csd-0");
                byte[] asc = new byte[csd.remaining()];
                csd.duplicate().get(asc);
                track = writer.addAudioTrack(SAMPLE_RATE, 1, asc);
            } else if (index >= 0) {
                // Config buffers are skipped because their content already reached the writer
                // through csd-0, and every AAC frame is written as a sync sample.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    byte[] frame = new byte[info.size];
                    ByteBuffer out = codec.getOutputBuffer(index);
                    out.position(info.offset);
                    out.get(frame);
                    writer.writeSample(track, frame, 0, frame.length, info.presentationTimeUs, true);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Lets finish() see that the end-of-stream buffer has come out.
                    ended = true;
                    return;
                }
            }
        }
    }

    private void finish() {
        ended = false;
        // If no input buffer frees up within 10 ms, no end-of-stream marker is sent and the
        // pending output is drained once.
        int in = codec.dequeueInputBuffer(10000);
        if (in < 0) {
            drain();
            return;
        }
        codec.queueInputBuffer(in, 0, 0, System.nanoTime() / 1000L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        // Polls every 10 ms, for at most 2 s, until drain reports the end-of-stream buffer.
        long deadline = System.currentTimeMillis() + 2000;
        while (!ended && System.currentTimeMillis() < deadline) {
            drain();
            if (!ended) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    @Override
    void stop() {
        running = false;
        if (thread != null) {
            try {
                // Waits up to 2 s for loop() to see running false, so that its codec calls are
                // done before finish() drives the codec from this thread.
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        try {
            if (codec != null) {
                finish();
                codec.stop();
                codec.release();
            }
            if (record != null) {
                record.stop();
                record.release();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "stop", e);
        }
        codec = null;
        record = null;
    }
}
