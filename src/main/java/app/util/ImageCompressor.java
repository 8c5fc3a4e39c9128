/*
 * Lets the user take or pick a photo, then rotates and compresses it for upload. It shows an
 * album-or-camera dialog, asks for runtime permissions through RxPermissions and starts the
 * gallery (request code 1024) or the camera (512). The host activity must pass onActivityResult
 * here. The image is rotated by the degree ImageUtils.readDegree reports, and the rotated file is
 * compressed with Luban into the upload directory. CompressCallback receives only the compressed
 * file's path; a failed compression is only logged.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.dialog.AlbumsAndCameraDialog;
import app.image.ImageLoader;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.calvafen.atlas.common.utils.FileUtils;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import app.image2.Luban;
import app.image2.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class ImageCompressor {

    public Context context;
    public ImageCompressor.CompressCallback callback;

    public RxPermissions permissionHelper;
    public String photoPath;
    public Uri photoUri;
    public String compressedPath;

    public interface CompressCallback {
        void onCompressed(String imagePath);
    }

    /**
     * The context must be a FragmentActivity for the cast. prepareCacheFile runs once, so all
     * camera shots from this instance use one photoPath.
     */
    public ImageCompressor(Context context, ImageCompressor.CompressCallback callback) {
        this.context = context;
        this.callback = callback;
        permissionHelper = new RxPermissions((FragmentActivity) context);
        prepareCacheFile();
    }

    public void requestCameraPermission() {
        // The combined request reports granted only when camera, read and write access are all
        // granted.
        permissionHelper.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        openCamera();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请手动开启摄像头以及多媒体访问权限");
                    }
                });
    }

    /**
     * This returns the file Uri made by prepareCacheFile. It is null if the upload directory could
     * not be created.
     */
    public Uri getPhotoUri() {
        return photoUri;
    }

    public void openCamera() {
        Uri imgUri = null;
        // From API 24 another app cannot receive a file Uri, so a FileProvider content Uri for
        // photoPath is passed to the camera instead.
        if (Build.VERSION.SDK_INT>=24){
            imgUri = FileProvider.getUriForFile(context,"com.calvafen.atlas.tv.fileprovider",new File(photoPath));
        }else{
            imgUri = photoUri;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full image to photoPath, so the 512 result reads that file rather
        // than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        ((Activity) context).startActivityForResult(intent, 512);
    }

    public void showPickDialog() {
        AlbumsAndCameraDialog dialog = new AlbumsAndCameraDialog(context);
        dialog.setAlbumListener(new AlbumsAndCameraDialog.OnAlbumListener() {
            @Override
            public void onAlbumChosen() {
                requestGalleryPermission();
            }
        });
        dialog.setCameraListener(new AlbumsAndCameraDialog.OnCameraListener() {
            @Override
            public void onCameraChosen() {
                requestCameraPermission();
            }
        });
        dialog.show();
    }

    public final void prepareCacheFile() {
        File cameraCacheDir = FileUtils.getDirectory("upload");
        String cacheDir = cameraCacheDir.getAbsolutePath();
        // The file name is the current time in milliseconds plus .jpg, for example
        // 1234567890123.jpg.
        String fileName = (Calendar.getInstance().getTimeInMillis()) + ".jpg";
        File cacheFile = new File(cacheDir);
        if (cacheFile.exists() && !cacheFile.isDirectory()) {
            // deleteOnExit only deletes when the VM exits, so a plain file here is still present
            // for the checks below.
            cacheFile.deleteOnExit();
        }

        if (!cacheFile.exists()) {
            if (!cacheFile.mkdirs()) {
                // If mkdirs fails, photoPath and photoUri stay null.
                return;
            }
        }

        photoPath = cacheDir + File.separator + fileName;
        photoUri = ImageLoader.getFileUri(photoPath);
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ((Activity) context).startActivityForResult(intent, 1024);
    }

    public void requestGalleryPermission() {
        permissionHelper.requestEachCombined(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        openGallery();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请手动开启多媒体访问权限");
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results end the flow silently.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1024:// 如果是直接从相册获取
                int degree = ImageUtils.readDegree(new ImageUtils().getRealPath(context, data.getData()));
                // Despite its name, compressedPath holds the rotated copy's path. The compressed
                // path goes only to the callback.
                compressedPath = ImageUtils.rotateImage(data.getData(), degree);
                compressImage(compressedPath);
                break;
            case 512:// 如果是调用相机拍照时
                // The rotation is read from the file the camera wrote at photoUri's path. Unlike
                // AvatarPicker, this branch runs whether or not a callback is set.
                int pictureDegree = ImageUtils.readDegree(photoUri.getPath());
                compressedPath = ImageUtils.rotateImage(photoUri, pictureDegree);
                compressImage(compressedPath);
                break;
        }
    }

    public void compressImage(String path) {
        // Compressed output goes to the same upload directory that prepareCacheFile uses for
        // camera shots.
        String compressedFolder = FileUtils.getDirectory("upload").getAbsolutePath() + File.separator;
        Luban.Builder builder = Luban.with(context);
        builder.load(path);
        builder.ignoreBy(100);
        builder.setTargetDir(compressedFolder);
        builder.setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                Logger.d("压缩开始");
            }

            @Override
            public void onSuccess(File file) {
                Logger.d("压缩成功");
                //获取压缩后的文件路径
                ArrayList<String> list = new ArrayList();
                list.add(file.getPath());

                if (callback != null) {
                    // A null callback means the compressed path is dropped silently.
                    callback.onCompressed(file.getPath());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only a log line is written, so the caller gets no signal that compression
                // failed.
                Logger.d("压缩失败");
            }
        });
        builder.launch();
    }


}
