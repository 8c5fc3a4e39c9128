/*
 * A camera preview surface that hands its work to a nested Handler. Surface lifecycle callbacks
 * call that handler directly, while each new frame and each filter setting is posted to it as a
 * numbered message carrying its value. The constructor registers the view as its own holder
 * callback and stores the context globally. The setters skip sending while renderHandler is null,
 * but the surface and frame callbacks expect it to be already set.
 */
package tv.cysavo.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.seu.magicfilter.filter.utils.MagicFilterType;

import app.capture.CameraEngine;

import app.common.AppGlobals;

import java.util.concurrent.ConcurrentLinkedQueue;

public class DlSurfaceView extends SurfaceView implements SurfaceHolder.Callback, SurfaceTexture.OnFrameAvailableListener {

    /**
     * As an inner class, each RenderHandler holds a reference to its enclosing view.
     */
    public class RenderHandler extends Handler {

        public void onSurfaceChanged(int format, int width , int height ){
            throw null;
        };

        public void release() {
            throw null;
        }

        public void onSurfaceCreated(SurfaceHolder surfaceHolder,boolean front) {
            throw null;
        };
    }

    public RenderHandler renderHandler;


    public DlSurfaceView( Context context) {
        this(context, null);
    }

    public DlSurfaceView( Context context ,  AttributeSet attrs) {
        super(context, attrs);
        ConcurrentLinkedQueue<Runnable> eventQueue = new ConcurrentLinkedQueue<>();
        // AppGlobals.context is static, so each newly built view replaces the context stored by
        // any earlier one.
        AppGlobals.context = context;
        // Without this registration the three surface callbacks below would never run.
        getHolder().addCallback(this);

    }

    public void setPreviewCallback(DlCameraView.PreviewCallback callback) {
    }


    public int getCameraId(){
        return CameraEngine.getCameraId();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // A SurfaceTexture may report frames on any thread, so posting message 2 moves the frame
        // work onto the handler's looper.
        renderHandler.sendEmptyMessage(2);
    }

    public void setBeautylevel(float level) {
        // The level is boxed as a Float and sent as the message object under code 6.
        if (renderHandler != null)
            renderHandler.sendMessage(renderHandler.obtainMessage(6, level));
    }

    public void setFilter(MagicFilterType filterType) {
        if (renderHandler != null)
            renderHandler.sendMessage(renderHandler.obtainMessage(7, filterType));
    }

    public void setFlip(boolean flip){
        // The flag is boxed as a Boolean under code 8.
        if(renderHandler != null)
            renderHandler.sendMessage(renderHandler.obtainMessage(8, flip));
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Log.d("DlSurfaceView", "surfaceChanged fmt=" + format + " size=" + width + "x" + height + " holder=" + surfaceHolder);
        renderHandler.onSurfaceChanged(format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Log.d("DlSurfaceView", "surfaceCreated holder=" + surfaceHolder);
        // The front flag is always true here, whatever camera id getCameraId reports.
        renderHandler.onSurfaceCreated(surfaceHolder,true);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        renderHandler.release();
    }
}
