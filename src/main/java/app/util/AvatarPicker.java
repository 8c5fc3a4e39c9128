/*
 * Runs the avatar flow. It shows an album-or-camera dialog, asks for runtime permissions through
 * RxPermissions and launches the gallery or camera for a result. It then rotates the image by the
 * degree ImageUtils.readDegree reports and opens ClipImageActivity to crop it. The host activity
 * must pass its onActivityResult calls to this object, since request codes 1024 (gallery), 512
 * (camera) and 2048 (crop) all come back there. AvatarCallback finally receives both the rotated
 * path and the cropped path.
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
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.personal.ClipImageActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;

public class AvatarPicker {

    public Context context;
    public AvatarPicker.AvatarCallback callback;

    public RxPermissions permissionHelper;
    public String photoPath;
    public Uri photoUri;
    public String rotatedPath;

    public interface AvatarCallback {
        void onAvatarSelected(String rotatedPath, String croppedPath);
    }

    /**
     * The context must be a FragmentActivity, or the cast throws. prepareCacheFile runs only here,
     * so every camera shot from one instance targets the same photoPath.
     */
    public AvatarPicker(Context context, AvatarCallback callback) {
        this.context = context;
        this.callback = callback;
        permissionHelper = new RxPermissions((FragmentActivity) context);
        prepareCacheFile();
    }

    public void requestCameraPermission() {
        // requestEachCombined emits a single Permission that merges all three, so granted is true
        // only when every one of them is granted.
        permissionHelper.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    // A toast appears only when permission.granted and
                    // permission.shouldShowRequestPermissionRationale are both false.
                    // Otherwise nothing happens.
                    if (permission.granted) {
                        openCamera();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请手动开启摄像头以及多媒体访问权限");
                    }
                });
    }

    public void openCamera() {
        Uri imgUri = null;
        // From API 24 a file Uri cannot be handed to another app, so a FileProvider content Uri
        // for photoPath is used. Older versions use the file Uri from prepareCacheFile.
        if (Build.VERSION.SDK_INT>=24){
            imgUri = FileProvider.getUriForFile(context,"com.calvafen.atlas.tv.fileprovider",new File(photoPath));
        }else{
            imgUri = photoUri;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to photoPath, which is why the 512 result
        // reads photoUri instead of the returned Intent.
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
        // 1234567890123.jpg, so shots from different instances do not share a name.
        String fileName = (Calendar.getInstance().getTimeInMillis()) + ".jpg";
        File cacheFile = new File(cacheDir);
        if (cacheFile.exists() && !cacheFile.isDirectory()) {
            // deleteOnExit only schedules deletion for when the VM exits, so a plain file at this
            // path is still there for the checks below.
            cacheFile.deleteOnExit();
        }

        if (!cacheFile.exists()) {
            if (!cacheFile.mkdirs()) {
                // If the directory cannot be created, photoPath and photoUri stay null.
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
        // A cancelled or failed result ends the flow for every request code, with no callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1024:// 如果是直接从相册获取
                // The real file path of the picked content Uri is used to read the rotation. The
                // rotated copy's path is kept in rotatedPath because the crop result passes it on
                // later.
                int degree = ImageUtils.readDegree(new ImageUtils().getRealPath(context, data.getData()));
                rotatedPath = ImageUtils.rotateImage(data.getData(), degree);
                startCrop(rotatedPath, false);
                break;
            case 512:// 如果是调用相机拍照时
                // The camera branch does nothing when there is no callback, whereas the gallery
                // branch does not check for one.
                if (callback != null) {
                    int pictureDegree = ImageUtils.readDegree(photoUri.getPath());
                    rotatedPath = ImageUtils.rotateImage(photoUri, pictureDegree);
                    startCrop(rotatedPath, false);
                }
                break;
            case 2048:// 如果是裁剪图片的返回
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                String cropImagePath = FileUtils.getPath(context, uri);
                // rotatedPath comes from the earlier gallery or camera step on this same instance,
                // so a crop result is expected only after one of them.
                callback.onAvatarSelected(rotatedPath, cropImagePath);
                break;
        }
    }

    /**
     * A null path ends the flow without cropping and without a callback. The type extra is 1 for a
     * circular crop and 2 otherwise, and both callers here pass false.
     */
    public void startCrop(String path, boolean toCircle) {
        if (path == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, ClipImageActivity.class);
        if (toCircle) {
            intent.putExtra("type", 1);
        } else {
            intent.putExtra("type", 2);
        }
        intent.putExtra("Path", path);
        ((Activity) context).startActivityForResult(intent, 2048);
    }

}
