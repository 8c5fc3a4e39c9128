package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.utils.FileUtils;
import com.calvafen.atlas.common.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked or shot photos upright: reads their EXIF rotation and writes an upright copy.
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * The clockwise rotation (0, 90, 180 or 270) in the EXIF data of the image at {@code path};
     * 0 when there is none or the file cannot be read.
     */
    public static int readDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Logger.e(TAG, "readDegree " + path + ": " + e);
            return 0;
        }
    }

    /**
     * Decodes the image behind {@code uri}, turns it by {@code degree} and saves it as a JPEG in
     * the app's "upload" directory.
     *
     * @return the saved file's path, or null when the image cannot be read or written
     */
    public static String rotateImage(Uri uri, int degree) {
        if (uri == null) {
            return null;
        }
        Context context = BaseApplication.getContext();
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "rotateImage " + uri + ": " + e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (degree % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File file = new File(FileUtils.getDirectory("upload"), "rotated_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.e(TAG, "rotateImage write " + file + ": " + e);
            return null;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    /**
     * The file path behind {@code uri}, or null.
     */
    public String getRealPath(Context context, Uri uri) {
        return FileUtils.getPath(context, uri);
    }
}
