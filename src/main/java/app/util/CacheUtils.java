/*
 * Measures and clears the app's cache. It always covers the internal cache directory, and the
 * external cache directory too when external storage is mounted. getCacheSize adds up file lengths
 * recursively and formats the total with a size unit. clearCache deletes both trees recursively.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static void clearCache(Context context) {
        // deleteDir also deletes the cache directory itself, not only what is inside it.
        deleteDir(context.getCacheDir());
        // 是否可以使用外存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static String getCacheSize(Context context) throws Exception {
        long dataCacheSize = getFolderSize(context.getCacheDir());
        long extCacheSize = 0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // External cache is counted only when storage is mounted; otherwise it adds 0.
            extCacheSize = getFolderSize(context.getExternalCacheDir());
        }
        long totalCacheSize = extCacheSize + dataCacheSize;
        return formatSize(totalCacheSize);
    }

    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a missing or unreadable directory. The resulting exception
            // is caught, so that folder, or the rest of it, counts as 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size += getFolderSize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下的文件
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // Deletion is depth-first. The first failure stops the walk and returns false,
                // which leaves the remaining entries in place.
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // A plain file skips the loop and is deleted directly. A null dir returns false.
        return dir != null && dir.delete();
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double v) {
        // Example: 1572864 bytes gives 1536 K and 1.5 M, so the result is "1.50M". 512 bytes gives
        // "0.50K".
        double kiloByte = v / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Each unit is rounded half-up to two decimals, so 1.005 M shows as "1.01M".
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }


}
