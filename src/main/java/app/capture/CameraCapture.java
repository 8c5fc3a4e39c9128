/*
 * Feeds NV21 frames to two consumers, the FrameListener and the attached VideoSource, both reached
 * through deliver. When a camera and a preview view exist, startFrames queues openCamera on the GL
 * thread. The camera opens there once the renderer has made the SurfaceTexture, and each preview
 * callback is passed to deliver. Without a camera, or when opening fails, a background thread
 * paints a pattern into one reused buffer at the configured rate and delivers it. The enabled,
 * paused and running flags are changed only under the object lock. running keeps startFrames and
 * stopFrames from acting twice.
 */
package app.capture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.capture.camera.FrameListener;
import app.capture.muxer.VideoSource;

/**
 * The camera front of DlPublisher. With a camera, CameraEngine's camera draws into the
 * GLSurfaceView and hands each NV21 frame to the FrameListener and the attached VideoSource.
 * Without one (or when it cannot be opened) the same consumers get generated frames, a moving
 * colour pattern, at the configured rate.
 */
public class CameraCapture {

    private static final String TAG = "CameraCapture";

    private final Context context;
    private final GLSurfaceView preview;
    private final boolean hasCamera;
    private int width = 1280;
    private int height = 720;
    private int fps = 25;
    private FrameListener frameListener;
    /**
     * Volatile because deliver reads it on the camera callback or generator thread while
     * setVideoSource and release write it from the caller's thread.
     */
    private volatile VideoSource videoSource;
    /**
     * enabled is what the caller asked for and paused follows the activity lifecycle. Frames run
     * only when enabled is true and paused is false.
     */
    private boolean enabled;
    private boolean paused;
    /**
     * True between startFrames and stopFrames, whether the camera or the generator is producing.
     */
    private boolean running;
    private boolean torchOn;
    private Thread generator;
    /**
     * Created on the GL thread by PreviewRenderer and read by openCamera and onDrawFrame. It is
     * replaced under the object lock.
     */
    private SurfaceTexture surfaceTexture;
    private PreviewRenderer renderer;
    /**
     * Holds the four clamped levels at indices 0 to 3, written by setLevel.
     */
    private final float[] levels = new float[4];
    private String effectPath;

    public CameraCapture(Context context, GLSurfaceView preview) {
        this.context = context;
        this.preview = preview;
        int cameras = 0;
        try {
            // getNumberOfCameras throws a RuntimeException when the camera service is unavailable.
            // Leaving the count at 0 then selects the generated-frame path.
            cameras = Camera.getNumberOfCameras();
        } catch (RuntimeException e) {
            Log.w(TAG, "no camera service");
        }
        // A preview view is required too, because the camera frames only flow once its GL surface
        // has created the SurfaceTexture.
        hasCamera = cameras > 0 && preview != null;
        if (hasCamera) {
            renderer = new PreviewRenderer();
            preview.setEGLContextClientVersion(2);
            preview.setRenderer(renderer);
            // With render-when-dirty the view draws only when onFrameAvailable calls
            // requestRender, so it redraws once per camera frame rather than continuously.
            preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    /**
     * The wanted frame size and rate; the camera may settle on the nearest size it has.
     */
    public void configure(int width, int height, int fps) {
        // Read by the next startFrames, so a running capture keeps its old size until it restarts.
        // openCamera later overwrites width and height with the size the camera picked.
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    /**
     * The recording track that gets every frame from now on; null detaches it.
     */
    public void setVideoSource(VideoSource source) {
        // Generated frames come without a camera orientation, so rotation is set only on the
        // camera path.
        if (source != null && hasCamera) {
            source.setRotation(CameraEngine.computeDisplayOrientation(CameraEngine.getDisplayRotation(context), CameraEngine.cameraId));
        }
        this.videoSource = source;
    }

    /**
     * Starts (true) or stops (false) the capture.
     */
    public synchronized void setEnabled(boolean enable) {
        enabled = enable;
        // A capture enabled while paused stays stopped, and resume starts it later.
        if (enable && !paused) {
            startFrames();
        } else {
            stopFrames();
        }
    }

    public synchronized void pause() {
        paused = true;
        // Frames stop before the GL view pauses, so the camera is released while the view is still
        // alive.
        stopFrames();
        if (hasCamera) {
            preview.onPause();
        }
    }

    public synchronized void resume() {
        paused = false;
        if (hasCamera) {
            // Resuming the view can recreate the GL context. onSurfaceCreated then builds a new
            // SurfaceTexture and calls openCamera itself.
            preview.onResume();
        }
        if (enabled) {
            startFrames();
        }
    }

    /**
     * Stops the camera in use and goes on with the other one (front/back). RecordActivity's
     * change-camera button comes here through DlPublisher.requestStopCapture.
     */
    public synchronized void stop() {
        stopFrames();
        // Flips between front and back; any facing other than front becomes front. The next
        // openCamera opens the camera for this cameraId.
        CameraEngine.cameraId = CameraEngine.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The new camera starts with its flash off.
        torchOn = false;
        if (enabled && !paused) {
            startFrames();
        }
    }

    public synchronized void release() {
        // Clearing enabled means a later resume does not restart frames. The consumers are dropped
        // so no frame reaches them afterwards.
        enabled = false;
        stopFrames();
        videoSource = null;
        frameListener = null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The facing of the camera in use (0 back, 1 front), which RecordActivity reads through
     * DlPublisher.getCameraFps before switching cameras.
     */
    public int getFps() {
        return CameraEngine.cameraId;
    }

    /**
     * Whether the flash (torch) is on.
     */
    public boolean isFlashOn() {
        return torchOn;
    }

    /**
     * Turns the torch on or off; false when the camera has none.
     */
    public synchronized boolean setFlash(boolean on) {
        // Only an open camera can switch its torch, so calls made before openCamera succeeds
        // return false.
        Camera camera = CameraEngine.getCamera();
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            // A camera without torch mode returns false, and torchOn keeps its previous value.
            if (params.getSupportedFlashModes() == null
                    || !params.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return false;
            }
            params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            // Set only after setParameters succeeded; a RuntimeException on the way leaves it
            // unchanged.
            torchOn = on;
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "flash", e);
            return false;
        }
    }

    /**
     * The four beauty levels (0..1) RecordActivity keeps in its preferences: skin (setZoom), eyes
     * (setFocus), face (setBrightness) and chin (setExposure). They are kept for an effect engine;
     * the plain camera shows the picture as it is. Each returns 0 (accepted).
     */
    public int setZoom(float level) {
        return setLevel(0, level);
    }

    public int setFocus(float level) {
        return setLevel(1, level);
    }

    public int setBrightness(float level) {
        return setLevel(2, level);
    }

    public int setExposure(float level) {
        return setLevel(3, level);
    }

    /**
     * The effect bundle for an effect engine (see setZoom).
     */
    public void setOutputPath(String path) {
        effectPath = path;
    }

    private int setLevel(int index, float level) {
        // Clamps into 0..1, so 1.5 is stored as 1 and -0.2 as 0.
        levels[index] = Math.max(0f, Math.min(1f, level));
        return 0;
    }

    private void startFrames() {
        // Guards against a second start, for example setEnabled(true) followed by resume, which
        // would otherwise open the camera twice or start a second generator.
        if (running) {
            return;
        }
        running = true;
        if (hasCamera) {
            // The camera is opened on the GL thread because it needs the SurfaceTexture created
            // there.
            preview.queueEvent(new Runnable() {
                @Override
                public void run() {
                    openCamera();
                }
            });
        } else {
            startGenerator();
        }
    }

    private void stopFrames() {
        if (!running) {
            return;
        }
        running = false;
        if (hasCamera) {
            // The camera path goes through CameraEngine. The generator check below also covers a
            // fallback generator started from openCamera.
            CameraEngine.release();
        }
        if (generator != null) {
            // The loop exits either at its interrupt check or when sleep is interrupted.
            generator.interrupt();
            generator = null;
        }
    }

    /** On the GL thread, once the preview texture exists. */
    private void openCamera() {
        synchronized (this) {
            // Opening needs both a started capture and an existing texture. Whichever of the
            // queued event and onSurfaceCreated runs later does the opening.
            if (!running || surfaceTexture == null) {
                return;
            }
            // Falls back to generated frames only when open reports failure and no camera object
            // exists.
            if (!CameraEngine.open(width, height, fps) && CameraEngine.getCamera() == null) {
                Log.w(TAG, "camera did not open; generated frames instead");
                startGenerator();
                return;
            }
            Camera.Size size = CameraEngine.getPreviewSize2();
            // deliver passes these dimensions, so consumers see the preview size the camera
            // actually uses, which may differ from configure.
            width = size.width;
            height = size.height;
            CameraEngine.updateDisplayOrientation(context);
            CameraEngine.getCamera().setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    deliver(data);
                }
            });
            CameraEngine.startPreview(surfaceTexture);
        }
    }

    private void deliver(byte[] nv21) {
        // Each consumer is read once into a local, so a concurrent release between the null check
        // and the call cannot pass null.
        FrameListener listener = frameListener;
        if (listener != null) {
            listener.onFrame(nv21, width, height);
        }
        VideoSource source = videoSource;
        if (source != null) {
            source.writeFrame(nv21, width, height);
        }
    }

    private void startGenerator() {
        // Size and rate are captured at start, so a later configure does not affect a running
        // generator.
        final int w = width;
        final int h = height;
        // At 25 fps the interval is 40 ms. An fps of 0 or below gives 1000 ms rather than a
        // division by zero.
        final long interval = 1000L / Math.max(1, fps);
        generator = new Thread(new Runnable() {
            @Override
            public void run() {
                // One NV21 buffer, reused for every frame: a full luma plane plus half as much
                // chroma. At 1280×720 that is 921600 + 460800 = 1382400 bytes.
                byte[] frame = new byte[w * h * 3 / 2];
                long n = 0;
                while (!Thread.currentThread().isInterrupted()) {
                    long begin = System.currentTimeMillis();
                    paint(frame, w, h, n++);
                    deliver(frame);
                    // Painting time is subtracted, so a 40 ms interval with a 15 ms paint sleeps
                    // 25 ms. A frame that takes longer than the interval is followed by the next
                    // one at once.
                    long rest = interval - (System.currentTimeMillis() - begin);
                    if (rest > 0) {
                        try {
                            Thread.sleep(rest);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        }, "CameraCapture frames");
        generator.start();
    }

    /** A diagonal luma ramp that moves with the frame number over slowly turning colours. */
    private static void paint(byte[] frame, int w, int h, long n) {
        // The ramp moves 4 luma steps per frame.
        int shift = (int) (n * 4);
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                // The ramp wraps every 256 steps and is halved and offset, so luma stays in
                // 64..191. For example, x + y + shift = 300 gives 44 / 2 + 64 = 86.
                frame[row + x] = (byte) (((x + y + shift) & 0xFF) / 2 + 64);
            }
        }
        // Chroma swings 128 ± 60, and one full colour cycle takes 2π × 25 ≈ 157 frames, about 6.3
        // s at 25 fps.
        byte v = (byte) (128 + 60 * Math.sin(n / 25.0));
        byte u = (byte) (128 + 60 * Math.cos(n / 25.0));
        // After the luma plane, NV21 interleaves V then U for each 2×2 block of pixels.
        for (int i = w * h; i + 1 < frame.length; i += 2) {
            frame[i] = v;
            frame[i + 1] = u;
        }
    }

    /** Draws the camera's external texture over the whole view. */
    private class PreviewRenderer implements GLSurfaceView.Renderer {
        /**
         * Texture coordinate transform supplied by the SurfaceTexture for each frame.
         */
        private final float[] transform = new float[16];
        private int program;
        private int texture;
        private FloatBuffer quad;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            int[] tex = new int[1];
            GLES20.glGenTextures(1, tex, 0);
            texture = tex[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            program = link(
                    "attribute vec4 pos; attribute vec4 uv; uniform mat4 tm; varying vec2 v;"
                            + " void main(){ gl_Position = pos; v = (tm * uv).xy; }",
                    "#extension GL_OES_EGL_image_external : require\n precision mediump float;"
                            + " varying vec2 v; uniform samplerExternalOES t;"
                            + " void main(){ gl_FragColor = texture2D(t, v); }");
            // Four vertices, each with x and y in clip space followed by u and v in texture space.
            // In strip order they cover the view.
            float[] coords = {-1, -1, 0, 0, 1, -1, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1};
            quad = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            quad.put(coords).position(0);
            // The camera's frames arrive in this external texture.
            SurfaceTexture st = new SurfaceTexture(texture);
            st.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    // This is what triggers drawing under render-when-dirty.
                    preview.requestRender();
                }
            });
            // GLSurfaceView calls onSurfaceCreated again whenever the GL context is recreated. The
            // old SurfaceTexture is released and replaced under the same lock openCamera checks.
            synchronized (CameraCapture.this) {
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                surfaceTexture = st;
            }
            // Covers the case where startFrames ran before the texture existed and its queued
            // openCamera returned early.
            openCamera();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            GLES20.glViewport(0, 0, w, h);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // A single read of the field, so the null check and the use below see the same object.
            SurfaceTexture st = surfaceTexture;
            if (st == null) {
                return;
            }
            // Latches the newest camera frame into the texture. It must run on the GL thread that
            // owns the texture.
            st.updateTexImage();
            st.getTransformMatrix(transform);
            GLES20.glUseProgram(program);
            int pos = GLES20.glGetAttribLocation(program, "pos");
            int uv = GLES20.glGetAttribLocation(program, "uv");
            quad.position(0);
            // A stride of 16 bytes skips the 4 floats of each vertex. Position 0 feeds x and y,
            // position 2 feeds u and v.
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(pos);
            quad.position(2);
            GLES20.glVertexAttribPointer(uv, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(uv);
            // Applying the SurfaceTexture matrix to u and v corrects the camera image's
            // orientation and cropping within the texture.
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "tm"), 1, false, transform, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        private int link(String vertex, String fragment) {
            // Compiles both shader stages, attaches them and links the program. The result is the
            // handle onDrawFrame uses.
            int p = GLES20.glCreateProgram();
            GLES20.glAttachShader(p, shader(GLES20.GL_VERTEX_SHADER, vertex));
            GLES20.glAttachShader(p, shader(GLES20.GL_FRAGMENT_SHADER, fragment));
            GLES20.glLinkProgram(p);
            return p;
        }

        private int shader(int type, String source) {
            int s = GLES20.glCreateShader(type);
            GLES20.glShaderSource(s, source);
            GLES20.glCompileShader(s);
            return s;
        }
    }
}
