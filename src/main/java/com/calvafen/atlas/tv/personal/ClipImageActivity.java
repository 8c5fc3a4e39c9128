/*
 * Lets the user crop the image at the "Path" extra and returns the crop as a JPEG file in the
 * cache directory. The "type" extra (1 by default) picks the crop view: 1 uses coverLayout and any
 * other value uses clipView. saveCroppedImage reads from the same view. Tapping the title's right
 * text sends a message from a background thread to a main-thread handler, which runs the save. On
 * success the file Uri is set as RESULT_OK data and the activity finishes.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityClipImageBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity<ActivityClipImageBinding, ClipImageViewModel>{
    /**
     * Read once in initView; onResume and saveCroppedImage both check it, so they always agree on
     * which view is active.
     */
    public int clipType;

    /**
     * A Handler built with no Looper binds to the creating thread, here the main thread during
     * activity construction, so any message it gets runs saveCroppedImage on the UI thread,
     * whatever its what value.
     */
    public Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            saveCroppedImage();
        }

    };

    /**
     * Gets a bitmap from the active crop view, writes it as JPEG at quality 90, recycles it, and
     * only then decides whether to return a result. If the view gives no bitmap, it logs and
     * returns without setting a result.
     */
    public final void saveCroppedImage() {
        Bitmap zoomedCropBitmap = null;
        if(clipType == 1){
            zoomedCropBitmap = binding.coverLayout.clip();
        }else{
            zoomedCropBitmap = binding.clipView.clip();
        }

        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }

        // 这里，我们将裁剪的图像保存到缓存文件夹中
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));

        // The file is named cropped_ plus the current time in milliseconds, so saves made in
        // different milliseconds never overwrite each other.
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                // The result is set with this Uri only when the file was written and closed;
                // otherwise the error is logged and the activity stays open.
                if (outputStream != null) {
                    // compress returns false when encoding fails, and saved carries that outcome
                    // to the check below.
                    saved = zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        // A failed close also counts as a failed save, since buffered bytes may
                        // not have reached the file.
                        saved = false;
                        e.printStackTrace();
                    }
                }
            }
            if (zoomedCropBitmap != null) {
                // Recycled before the result check, so the bitmap is released on both the success
                // path and the failure path.
                zoomedCropBitmap.recycle();
            }
            if (!saved) {
                Log.e("android", "Cannot save cropped image: " + mSaveUri);
                return;
            }
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clip_image;
    }

    @Override
    public int initVariableId() {
        return BR.clipImage;
    }


    @Override
    public void initView() {
        super.initView();
        // When the extra is missing, 1 selects coverLayout.
        clipType = getIntent().getIntExtra("type",1);
        binding.titleView.setTitle(getString(R.string.clip_image));
        binding.titleView.setLeftImage(R.drawable.bg_personal_left);
        binding.titleView.setRightText(getString(R.string.act_hall_right_name), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thread only posts the message; the actual save runs on the main thread
                // through the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                }).start();
            }
        });
    }


    @Override
    public void onDestroy() {
        if(handler!=null){
            // Dropping pending messages keeps a queued save from running against views after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the chosen view's image source is set again each time the
        // activity returns to the foreground.
        if(clipType == 1){
            binding.coverLayout.setVisibility(View.VISIBLE);
            binding.clipView.setVisibility(View.GONE);
            binding.coverLayout.setImageSrc(getIntent().getStringExtra("Path"));
        }
        else{
            binding.clipView.setVisibility(View.VISIBLE);
            binding.coverLayout.setVisibility(View.GONE);
            binding.clipView.setImageSrc(getIntent().getStringExtra("Path"));
        }
    }
}
