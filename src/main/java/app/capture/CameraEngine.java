/*
 * Holds one static android.hardware.Camera and sets it up for video preview. open() acquires the
 * camera for cameraId only when none is held. It then calls configure(), which picks focus,
 * preview size and a fixed fps range and applies NV21 and auto modes in a single setParameters
 * call. startPreview() binds a SurfaceTexture, and updateDisplayOrientation() turns the preview to
 * match the screen rotation. release() clears the preview callback and stops the preview before
 * releasing the camera. Because all state is static, every caller shares the same camera.
 */
package app.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraEngine {
    public static String logTag = "DlCameraEngine";
    public static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
	public static Camera camera;

	public static void configure(int preferWidth,int preferHeight,int preferFpsPerSecond){
		// Requires an open camera. open() calls this right after Camera.open succeeds.
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFocusModes();
		if (!modes.isEmpty()) {
			if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else {
				params.setFocusMode(modes.get(0));
			}
		}
		choosePreviewSize(params,preferWidth,preferHeight);
		// Camera fps ranges are in thousandths, so 30 becomes 30000.
		chooseFpsRange(params,preferFpsPerSecond * 1000);
		params.setRecordingHint(true);
		params.setPreviewFormat(ImageFormat.NV21);
		params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
		params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

		camera.setParameters(params);

		//log the chosen preview size and fps range
		int[] fpsRange = new int[2];
		// The logged values are read back from params, not re-queried from the camera.
		Camera.Size previewSize = params.getPreviewSize();
		params.getPreviewFpsRange(fpsRange);
		String previewFacts = previewSize.width + "x" + previewSize.height;
		if (fpsRange[0] == fpsRange[1]) {
			previewFacts += " @" + (fpsRange[0] / 1000.0) + "fps";
		} else {
			previewFacts += " @[" + (fpsRange[0] / 1000.0) + " - "+ (fpsRange[1] / 1000.0) + "] fps";
		}
		Log.i(logTag, "Camera config: " + previewFacts);
	}

	public static Camera getCamera(){
		return camera;
	}

	public static int getCameraId(){
		return cameraId;
	}

	public static void release(){
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	static public boolean open(int preferWidth,int preferHeight,int preferFpsPerSecond){
		// Returns false both when a camera is already held and when opening or configuring throws
		// a RuntimeException.
		if(camera == null){
			try{
				camera = Camera.open(cameraId);
				configure(preferWidth,preferHeight,preferFpsPerSecond);
				return true;
			}catch (RuntimeException e){
				return false;
			}
		}
		return false;
	}

	public static void startPreview(SurfaceTexture previewTexture){
		if(camera != null && previewTexture != null){
			try{
				camera.setPreviewTexture(previewTexture);
                camera.startPreview();
			}catch (IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Tries four choices in order. First an exact match, then 960x540, then the largest supported
	 * size no wider than preferred with the target aspect ratio, and finally the camera's
	 * preferred video size.
	 */
	public static void choosePreviewSize(Camera.Parameters params,int preferWidth,int preferHeight){
		Camera.Size videoSize = params.getPreferredPreviewSizeForVideo();
		if (videoSize != null) {
			Log.d(logTag, "Camera preferred preview size for video is " +
				videoSize.width + "x" + videoSize.height);
		}
		for (Camera.Size size:params.getSupportedPreviewSizes()){
			Log.d(logTag,"supported: "+size.width+"x"+size.height);
		}
		for (Camera.Size size:params.getSupportedPreviewSizes()){
			if(size.width == preferWidth && size.height == preferHeight){
				params.setPreviewSize(size.width, size.height);
				return;
			}
		}
		for (Camera.Size size:params.getSupportedPreviewSizes()){
			if(size.width == 960 && size.height == 540){
				params.setPreviewSize(size.width, size.height);
				return;
			}
		}

		boolean sizeCheck16 = false;
		// True only for an exact 16:9 preference. Example: 1280x720 gives 1280/16 = 80, and 720/80
		// = 9 with remainder 0.
		if( (preferWidth%16 == 0) &&
			((preferHeight/(preferWidth/16)) == 9)&& ((preferHeight%(preferWidth/16)) == 0) ){
			sizeCheck16 = true;
		}

		List<Camera.Size> list = params.getSupportedPreviewSizes();
		// Sorting by area, largest first, makes the first matching size in the loop the largest
		// one.
		Collections.sort(list, new Comparator<Camera.Size>() {
			@Override
			public int compare(Camera.Size size1, Camera.Size size2) {
				return -new Integer(size1.width*size1.height).compareTo(new Integer(size2.width*size2.height));
			}
		});
		for (Camera.Size size:list){
			Log.i(logTag,"choosePreviewSize: "+size.width+"x"+size.height);
			// When the preference is 16:9, this accepts 4:3 sizes. Example: with 1280x720
			// preferred, 960x720 passes (960/4 = 240, and 720/240 = 3 with remainder 0).
			if( sizeCheck16 == true &&
				size.width <= preferWidth &&
				(size.width%4 == 0) &&
				((size.height/(size.width/4)) == 3)&& ((size.height%(size.width/4)) == 0) ){
				params.setPreviewSize(size.width, size.height);
				return;
			}
			// When the preference is not 16:9, this looks for 16:9 sizes no wider than preferred.
			if( sizeCheck16 == false &&
				size.width <= preferWidth &&
				(size.width%16 == 0) &&
				((size.height/(size.width/16)) == 9)&& ((size.height%(size.width/16)) == 0) ){
				params.setPreviewSize(size.width,size.height);
				return;
			}
		}

		Log.w(logTag, "Unable to set preview size to " + preferWidth + "x" + preferHeight);
		// Without a preferred video size, params keep whatever preview size they already had.
		if(videoSize != null){
			params.setPreviewSize(videoSize.width,videoSize.height);
		}
	}

	public static Camera.Size getPreviewSize2(){
		Camera.Parameters params = camera.getParameters();
		return params.getPreviewSize();
	}

	public static void updateDisplayOrientation(Context cxt){
        // The angle is computed for cameraId even with no camera open. It is applied only when a
        // camera is held.
        int mDegress = computeDisplayOrientation(getDisplayRotation(cxt),cameraId);
	    Camera.CameraInfo info = new Camera.CameraInfo();
	    Camera.getCameraInfo(cameraId, info);
	    Log.i(logTag,"info.orientation:"+info.orientation+" mDegress:"+mDegress);
        if(CameraEngine.getCamera() != null){
            CameraEngine.getCamera().setDisplayOrientation(mDegress);
        }
    }

    /**
     * Example: a front camera with sensor orientation 270 on a display rotated 90 gives
     * (270+90)%360 = 0, then (360-0)%360 = 0. A back camera with orientation 90 at rotation 0
     * gives 90.
     */
    public static int computeDisplayOrientation(int displayRotation,int cameraId){
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera preview is mirrored
            result = (info.orientation + displayRotation) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - displayRotation + 360) % 360;
        }
        return result;
    }

    /**
     * Maps Surface rotation constants to degrees. Any other value yields 0.
     */
    public static int getDisplayRotation(Context cxt) {
        WindowManager windowManager = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        int screenRotation = windowManager.getDefaultDisplay().getRotation();
        switch (screenRotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

	/**
	 * Only a fixed range exactly equal to preferFps is applied. Otherwise the params keep their
	 * current range, and the return value is an estimate: the value of a fixed range, or half the
	 * upper bound of a variable one, so [15000,30000] gives 15000.
	 */
	public static int chooseFpsRange(Camera.Parameters params, int preferFps){
		int result;
		List<int[]> ranges = params.getSupportedPreviewFpsRange();
		for (int[] range : ranges) {
			if (range[0] == range[1]) {
				if (range[0] == preferFps) {
					result = range[0];
					params.setPreviewFpsRange(range[0], range[1]);
					return result;
				}
			}
		}
		int[] range = new int[2];
		params.getPreviewFpsRange(range);
		if (range[0] == range[1]) {
			result = range[0];
		} else {
			result = range[1] / 2;
		}

		Log.d(logTag, "Couldn't find match for " + preferFps + ", using " + result);
		return result;
	}
}
