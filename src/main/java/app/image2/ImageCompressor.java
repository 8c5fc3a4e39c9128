/*
 * Shrinks an image file into a quality-60 JPEG written to outFile. The constructor reads only the
 * image bounds, plus EXIF data for .jpg/.jpeg paths. compress() turns those bounds into an
 * inSampleSize, decodes at the reduced size, rotates by the EXIF orientation and writes the
 * encoded bytes out.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    public File outFile;
    public String path;
    public ExifInterface exif;
    public int width;
    public int height;

    public ImageCompressor(String path,File outFile) throws IOException{
        if(ImageFiles.isJpeg(path)){
            this.exif = new ExifInterface(path);
        }
        this.outFile = outFile;
        this.path = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no pixels and fills only outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path,options);
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public final Bitmap rotateBitmap(Bitmap bitmap){
        if(this.exif == null){
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Only the three rotation tags map to an angle. Any other value, flips included, gives 0,
        // yet createBitmap still runs.
        int orientation = this.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotationAngle = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        matrix.postRotate(rotationAngle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    public final int calculateSampleSize(){
        // Rounds odd dimensions up to even and overwrites the fields, so a repeated call sees the
        // adjusted values.
        this.width = this.width % 2 == 1 ? this.width+1 : this.width;
        this.height = this.height % 2 == 1 ? this.height+1 : this.height;

        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);

        float scale = ((float)shortSide / longSide);
        // Example: a 3000x4000 image has scale 0.75 and longSide 4000, which falls in [1664,
        // 4990), so the result is 2. At 12800 it falls through to 12800/1280 = 10.
        if (scale <= 1 && scale > 0.5625) {//aspect ratio between 9:16 and 1:1
            if (longSide < 1664) {
                return 1;
            } else if(longSide >= 1664 && longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            }

            int sampleSize = longSide / 1280;
            return sampleSize == 0 ? 1 : sampleSize;
        } else if (scale <= 0.5625 && scale > 0.5) {
            int sampleSize = longSide / 1280;
            return sampleSize == 0 ? 1 : sampleSize;
        }

        // Used for images narrower than 1:2. Example: 1000x4000 has scale 0.25, so 4000 /
        // (1280/0.25) = 0.78, and the ceiling gives 1.
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateSampleSize();
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        Bitmap rotatedBitmap = rotateBitmap(bitmap);
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bs);
        // Without EXIF data, rotatedBitmap is the decoded bitmap itself, so this recycles that
        // bitmap.
        rotatedBitmap.recycle();

        FileOutputStream fos = new FileOutputStream(this.outFile);
        try {
            fos.write(bs.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        bs.close();

        return this.outFile;
    }
}
