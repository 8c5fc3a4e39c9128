/*
 * Runs a camera screen that records one short video clip at a time and then hands it to a preview
 * screen. A tap on the progress view starts a take, and the drawing listener starts the capture
 * into videoPath. When the take ends, the recorder is released, and takes under three whole
 * seconds are deleted. The saveReady and recording flags, set by the capture handler's file
 * callback and by the progress listener, must both be true before openPreview launches
 * PreviewVideoActivity with the clip. A publish-complete event on the EventBus closes the screen.
 */
package com.calvafen.atlas.tv.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.util.TimeUtils;
import app.util.VideoFileManager;
import app.capture.CaptureEventHandler;
import app.capture.DlPublisher;
import app.capture.util.CaptureUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityRecordBinding;
import com.calvafen.atlas.tv.po.event.POPublishComplete;
import com.calvafen.atlas.tv.publish.viewmodel.RecordVideoViewModel;
import com.calvafen.atlas.tv.publish.widget.MediaSelectorFragment;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.widget.RecordingProgressView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Capture callbacks reach this activity through the CaptureEventHandler created in startRecording,
 * which passes this activity as the listener.
 */
public class RecordActivity extends BaseActivity<ActivityRecordBinding, RecordVideoViewModel> implements CaptureEventHandler.Listener {

    public MediaSelectorFragment mediaSelector;
    public RecordingProgressView.DrawingListener progressListener;
    public View.OnClickListener clickListener;
    public String videoPath;
    public DlPublisher recorder;
    public int statusBarHeight;
    /**
     * Set once the capture file has been created, and cleared whenever a take starts, fails or is
     * handed to the preview.
     */
    public boolean saveReady;
    /**
     * True only after a finished take has been accepted as long enough, and cleared when a take
     * starts, fails or is handed to the preview.
     */
    public boolean recording;
    /**
     * Length of the current take in whole seconds, as last reported by onTick.
     */
    public long recordDuration;

    @Override
    public void initData() {
        super.initData();
        getSupportFragmentManager();
        // The path is made once per activity, so every take on this screen writes to the same
        // file.
        generateVideoPath();

        // These calls attach the listener objects that initClickListener and initProgressListener
        // build; if those have not run yet, null is attached and the views do nothing.
        binding.controlsLayout.setOnClickListener(clickListener);
        binding.leftPanel.setOnClickListener(clickListener);
        binding.rightPanel.setOnClickListener(clickListener);
        binding.bottomPanel.setOnClickListener(clickListener);
        binding.thumbnailView.setOnClickListener(clickListener);
        binding.progressView.setOnDrawingListener(progressListener);
        binding.progressView.setOnClickListener(clickListener);
        binding.container.setOnClickListener(clickListener);
        binding.footerLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initParam() {
        super.initParam();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarTransparent();
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        applyPadding();
        initRecorder();
        initClickListener();
        initProgressListener();
    }

    @Override
    public void onBackPressed() {
        // A back press first goes to the media selector when its dialog is showing; the activity
        // stays open only if handleBackPress returns true.
        if (mediaSelector != null) {
            Dialog dialog = mediaSelector.getDialog();
            if ((null != dialog) && dialog.isShowing()) {
                boolean shouldClose = mediaSelector.handleBackPress();
                if (shouldClose) {
                    return;
                }
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The recorder is released before the base class tears down the activity.
        recorder.release();
        super.onDestroy();
        Preference.instance().putBoolean("mirror_flip", true);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComplete(POPublishComplete result) {
        // A null event is ignored; any other publish-complete event closes the recording screen.
        if (result == null) {
            return;
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover lifecycle calls made before initRecorder has created the recorder.
        if (recorder != null) {
            recorder.pausePreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recorder != null) {
            recorder.resumePreview();
        }
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        Observer<String> fileObserver = new Observer<String>() {
            @Override
            public void onChanged(String fileName) {
                int radius = 40;
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(300, 300);
                // Each new path from the view model is loaded into beautyButton as a 300 by 300
                // image with 40 pixel rounded corners.
                ImageLoader.getInstance().loadFileWithOptions(fileName, binding.beautyButton, options);
            }
        };
        viewModel.getVideoPath().observe(this, fileObserver);
    }

    @Override
    public void onFileCreated(String fileName) {
        // This is one of the two calls to openPreview; the preview opens only if the take was
        // already accepted as long enough.
        saveReady = true;
        openPreview();
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onIoError(IOException e) {
        // The views are reset on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A take still running ends here, so no later stop disables the button again.
                if (binding.progressView.isRunning()) {
                    binding.progressView.stop();
                }
                saveReady = false;
                recording = false;
                resetProgress();
                binding.progressView.setEnabled(true);
            }
        });
    }

    @Override
    public void onArgumentError(IllegalArgumentException e) {

    }

    @Override
    public void onFileClosed(String fileName) {

    }

    public final void applyPadding() {
        // The offsets depend on statusBarHeight from setStatusBarTransparent; below KitKat it
        // stays 0, so the padding is just 5 and 10 pixels.
        binding.footerLayout.setPadding(0, statusBarHeight + 5, 0, 0);
        binding.thumbnailView.setPadding(0, statusBarHeight + 10, 0, 0);
    }

    public final void hideControls() {
        binding.footerLayout.setVisibility(View.GONE);
        binding.thumbnailView.setVisibility(View.GONE);
        binding.container.setVisibility(View.GONE);
    }

    public final void showControls() {
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.thumbnailView.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);
    }

    public final void initProgressListener() {
        progressListener = new RecordingProgressView.DrawingListener() {
            @Override
            public void onStart() {
                saveReady = false;
                recording = false;
                hideControls();
                startRecording();
            }

            @Override
            public void onTick(long t) {
                // Integer division drops the fraction, so t = 2999 gives 2 seconds and t = 3000
                // gives 3.
                int second = (int) (t / 1000);
                recordDuration = second;
            }

            @Override
            public void onPosition(double progress, double position) {
                showControls();
                // The recorder is released before the length check, so both the kept and the
                // discarded branch work on a closed file.
                stopPreview();
                // recordings shorter than three seconds are discarded
                if (recordDuration >= 3L) {
                    recording = true;
                    openPreview();
                } else {
                    recording = false;
                    File file = new File(videoPath);
                    ToastUtils.showToast(R.string.milliseconds_no_less_than_3s);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    resetProgress();
                    binding.progressView.setEnabled(true);
                }
            }
        };
    }

    public final void initRecorder() {
        // The recorder draws its preview on surfaceView and gets this activity as its context.
        recorder = new DlPublisher(this, binding.surfaceView, null, null, null);

        // The camera is switched on only when CaptureUtils reports capture as available; the call
        // is posted to the UI thread.
        if (CaptureUtils.isAvailable(this)) {
            RecordActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recorder.setCameraEnabled(true);
                }
            });
        }

        float beautyType = Preference.instance().getFloat("beauty_type");
        // A stored value of exactly 0.0 counts as unset and is replaced by 0.6, which is also
        // saved for the next launch.
        if (beautyType == 0.0f) {
            beautyType = 0.6f;
            Preference.instance().putFloat("beauty_type", beautyType);
        }
        recorder.setZoom(beautyType);

        float eyeType = Preference.instance().getFloat("eye_type");
        recorder.setFocus(eyeType);

        float faceType = Preference.instance().getFloat("face_type");
        recorder.setBrightness(faceType);

        float chinType = Preference.instance().getFloat("chin_type");
        recorder.setExposure(chinType);

        // The effect bundle lives in this app's own external files directory.
        String filePath = new File(getExternalFilesDir(null), "newEngine/bunnyNew.zip").getPath();
        recorder.setOutputPath(filePath);
    }

    public final void initClickListener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        finish();
                        break;
                    case R.id.btn_local:
                        mediaSelector = MediaSelectorFragment.newInstance();
                        mediaSelector.showSelector(getSupportFragmentManager());
                        break;
                    case R.id.progress_view:
                        // Taps that TimeUtils counts as a double click are ignored, so one quick
                        // double tap cannot start and stop a take at once.
                        if (TimeUtils.isDoubleClick()) {
                            return;
                        }
                        if (binding.progressView.isRunning()) {
                            // The button stays disabled after a stop until the take is discarded,
                            // fails, or is handed to openPreview, which enables it again.
                            binding.progressView.setEnabled(false);
                            binding.progressView.stop();
                        } else {
                            binding.progressView.start2();
                        }
                        break;
                    case R.id.iv_change_camera:
                        int value = recorder.getCameraFps();
                        // The left panel is hidden when the recorder reports a camera fps of 0 and
                        // shown otherwise, before the capture stop is requested.
                        if (value == 0) {
                            binding.leftPanel.setVisibility(View.GONE);
                        } else {
                            binding.leftPanel.setVisibility(View.VISIBLE);
                        }
                        recorder.requestStopCapture();
                        break;
                    case R.id.iv_flash_layout:
                        // Turning the flash off sets the drawable and text named for "on", and
                        // turning it on sets the ones named for "off".
                        if (recorder.isFlashOn()) {
                            recorder.enableFlash(false);
                            binding.cameraSwitch.setBackgroundResource(R.drawable.icon_flash_on);
                            binding.timerText.setText(R.string.flash_on);
                        } else {
                            recorder.enableFlash(true);
                            binding.cameraSwitch.setBackgroundResource(R.drawable.icon_flash_off);
                            binding.timerText.setText(R.string.flash_off);
                        }
                }
            }
        };
    }

    public void setStatusBarTransparent() {
        // Translucent bars need KitKat or later; on older versions nothing here runs and
        // statusBarHeight keeps its default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager mTintManager;
            mTintManager = new SystemBarTintManager(this);
            // A tint color of 0 is fully transparent; only the status bar tint is turned on.
            mTintManager.setStatusBarTintColor(0);

            mTintManager.setStatusBarTintEnabled(true);

            mTintManager.setNavigationBarTintColor(0);

            mTintManager.setNavigationBarTintEnabled(false);

            SystemBarTintManager.SystemBarConfig mStatusBarConfig = mTintManager.getConfig();

            // The top inset becomes the status bar height that applyPadding uses.
            statusBarHeight = mStatusBarConfig.getPixelInsetTop(false);

            mStatusBarConfig.getPixelInsetBottom();
        }
    }

    public final void resetProgress() {
        // The null check lets this run safely even if the binding has no progress view.
        if (binding.progressView != null) {
            binding.progressView.reset();
        }
    }

    public final void generateVideoPath() {
        // For example, a save directory "/v/" and a time of 1700 give "/v/titan1700.mp4"; the
        // directory string must end with a separator for the name to be joined correctly.
        videoPath = VideoFileManager.getInstance().getVideoSavePath() + "titan" + System.currentTimeMillis() + ".mp4";
    }

    public final void startRecording() {
        // A new handler is made for each take, so capture callbacks for this file come back to
        // this activity.
        recorder.startCapture(videoPath, new CaptureEventHandler(this));
    }

    public final void stopPreview() {
        recorder.releaseRecorder();
    }

    // Opens the preview only once the file is written and the recording was long enough.
    public final synchronized void openPreview() {
        // Whichever of onPosition and onFileCreated comes second opens the preview: a 5 second
        // take ending first sets recording and returns here, and the later file callback then
        // finds both flags true.
        if ((!recording) || (!saveReady)) {
            return;
        }
        // Clearing both flags before starting the activity makes any repeated call return early,
        // so one take opens the preview only once.
        saveReady = false;
        recording = false;
        binding.progressView.setEnabled(true);
        ImageItem item = new ImageItem();
        item.setPath(videoPath);
        resetProgress();
        Intent intent = new Intent(this, PreviewVideoActivity.class);
        // The preview screen reads the clip path from the ImageItem stored under "image_item_key".
        intent.putExtra("image_item_key", item);
        startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
