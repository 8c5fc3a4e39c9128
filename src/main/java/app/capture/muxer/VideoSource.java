/*
 * Accepts NV21 camera frames and turns them into video samples for the shared Mp4Writer. prepare()
 * starts a DlEncoder. Its format callback registers an AVC track from the SPS and PPS, and its
 * sample callback writes each encoded unit to that track. When the encoder will not start, a JPEG
 * track is registered at once instead, and writeFrame compresses each frame to a picture. start()
 * opens the gate that writeFrame checks, and stop() closes it before releasing the encoder.
 * prepare, start, writeFrame and stop synchronize on the instance, so no frame is handled while
 * the encoder is being created or torn down.
 */
package app.capture.muxer;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import tv.cysavo.media.DlEncoder;

/**
 * The video track: the camera hands it NV21 frames, which it encodes to H.264 (DlEncoder) into
 * its writer. Without an H.264 encoder on the device the frames are stored as JPEG pictures.
 */
public class VideoSource extends Source {

    private static final String TAG = "VideoSource";

    private final int width;
    private final int height;
    private int rotation;
    private DlEncoder encoder;
    private boolean jpeg;
    /**
     * Writer track index; it stays -1 until the encoder's format callback or the JPEG fallback
     * registers a track.
     */
    private int track = -1;
    private boolean started;
    private long frames;

    public VideoSource(Mp4Writer writer, SourceListener listener, int width, int height) {
        super(writer, listener);
        this.width = width;
        this.height = height;
    }

    /**
     * Rotation in degrees (0, 90, 180, 270) that players apply on display.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    synchronized void prepare() {
        encoder = new DlEncoder();
        encoder.configure(width, height, 25);
        encoder.setOutput(new DlEncoder.Output() {
            @Override
            public void onFormat(byte[] sps, byte[] pps) {
                // Runs when the encoder reports its parameter sets; the AVC track needs them as
                // codec-specific data, so it can only be added here and not in prepare itself.
                track = writer.addVideoTrack(Mp4Writer.CODEC_AVC, width, height, rotation, new byte[][]{sps, pps});
            }

            @Override
            public void onSample(byte[] data, int offset, int length, long ptsUs, boolean keyFrame) {
                writer.writeSample(track, data, offset, length, ptsUs, keyFrame);
            }
        });
        // A failed start leaves encoder null and jpeg true, which routes writeFrame to the JPEG
        // branch; that track is added with no codec-specific data.
        if (!encoder.start()) {
            encoder = null;
            jpeg = true;
            track = writer.addVideoTrack(Mp4Writer.CODEC_JPEG, width, height, rotation, null);
        }
    }

    @Override
    synchronized void start() {
        started = true;
    }

    /**
     * One camera frame; frames of another size than this track's are skipped.
     */
    public synchronized void writeFrame(byte[] nv21, int frameWidth, int frameHeight) {
        // Frames are dropped before start, after stop, and when their size differs, because both
        // the encoder path and the JPEG path assume width by height.
        if (!started || frameWidth != width || frameHeight != height) {
            return;
        }
        // Counts every frame accepted here, including JPEG frames that then fail to compress; stop
        // logs the total.
        frames++;
        if (encoder != null) {
            encoder.onGetFrame(nv21, frameWidth, frameHeight);
        } else if (jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                        .compressToJpeg(new Rect(0, 0, width, height), 80, out);
            } catch (RuntimeException e) {
                Log.e(TAG, "jpeg", e);
                return;
            }
            byte[] picture = out.toByteArray();
            if (picture.length == 0) {
                // no YUV JPEG codec here: the same picture through a bitmap
                picture = jpegOfBitmap(nv21);
            }
            // Every picture is stored as a key frame, stamped with the monotonic clock in
            // microseconds (nanoTime / 1000).
            writer.writeSample(track, picture, 0, picture.length, System.nanoTime() / 1000L, true);
        }
    }

    /**
     * Converts NV21 to ARGB by hand. The Y plane fills the first width*height bytes, followed by
     * one interleaved V,U pair per 2x2 pixel block. Luma is offset by 16 and chroma centred on 128
     * before the colour formulas, and each channel is clamped to 0..255.
     */
    private byte[] jpegOfBitmap(byte[] nv21) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Start of the chroma row shared by rows y and y+1; for width 640, height 480 and y =
            // 3 it is 307200 + 640 = 307840.
            int uv = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max(0, (nv21[y * width + x] & 0xFF) - 16);
                // x & ~1 rounds x down to even, so pixels 4 and 5 both read V at uv+4 and U at
                // uv+5.
                int v = (nv21[uv + (x & ~1)] & 0xFF) - 128;
                int u = (nv21[uv + (x & ~1) + 1] & 0xFF) - 128;
                int r = clamp((int) (1.164f * luma + 1.596f * v));
                int g = clamp((int) (1.164f * luma - 0.813f * v - 0.391f * u));
                int b = clamp((int) (1.164f * luma + 2.018f * u));
                argb[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }

    @Override
    synchronized void stop() {
        // Cleared first so that a later writeFrame returns before it can reach the nulled encoder.
        started = false;
        if (encoder != null) {
            encoder.stop();
            encoder = null;
        }
        Log.i(TAG, "frames written: " + frames);
    }
}
