/*
 * File helpers for video work, held in one lazily created shared instance. They cover recursive
 * delete, directory creation, the choice of save path between external storage and a private app
 * directory, single-file copy, and extraction of up to ten JPEG frames spread across a video's
 * duration. extractFrames clears and prepares the output directory, reads the duration through
 * MediaMetadataRetriever, then saves each frame and reports it to a FrameCallback. The
 * stopRequested flag lets a caller end that loop early.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.app.TitanApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class VideoFileManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance without
     * taking the lock on every call.
     */
    public static volatile VideoFileManager instance;
    public String logTag = VideoFileManager.class.getSimpleName();
    /**
     * Reset by each extractFrames call and checked before every frame; setting it to true from
     * elsewhere stops the loop before the next frame.
     */
    public boolean stopRequested;

    public static VideoFileManager getInstance() {
        if (instance == null) {
            synchronized (VideoFileManager.class) {
                if (instance == null) {
                    instance = new VideoFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when nothing exists at path; otherwise dispatches on file versus directory.
     */
    public boolean deletePath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(path);
        } else {
            return deleteDirectory(path);
        }
    }

    public boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Children are removed depth first. The first failure stops the walk and the directory
        // itself is left in place, possibly partly emptied.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // Only reached when every child was removed, since a non-empty directory cannot be
        // deleted.
        return dirFile.delete();
    }

    /**
     * Returns false for a missing path or a directory; only regular files are deleted here.
     */
    public boolean deleteFile(String path) {
        File file = new File(path);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * outFiles is used as a plain string prefix for file names, so it must end with a separator
     * for frames to land inside that directory. The directory is deleted and then passed to
     * DirectoryHelper.ensureDirectory before any frame is taken.
     */
    public void extractFrames(String videoPath, String outFiles, FrameCallback frameCallback) {
        stopRequested = false;
        deletePath(outFiles);
        DirectoryHelper.ensureDirectory(outFiles);
        MediaMetadataRetriever retriever = null;
        long interval;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长 毫秒
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

            // The duration is in milliseconds and getFrameAtTime takes microseconds, so this is
            // one tenth of the duration in microseconds; a 5000 ms video gives 500000 µs steps. A
            // missing or non-numeric duration ends extraction here after releasing the retriever.
            interval = 1000L * Integer.valueOf(time) / 10;
        } catch (Exception e) {
            releaseQuietly(retriever);
            return;
        }
        int index = 0;
        while (index < 10) {
            if (stopRequested) {
                break;
            }
            // Index 0 asks for 100 µs instead of time zero; any other index asks for index times
            // the step, so the 5000 ms example samples 0.1 ms, 0.5 s, 1 s and so on up to 4.5 s.
            // OPTION_CLOSEST_SYNC returns the nearest sync frame, so neighbouring requests can
            // yield the same picture.
            Bitmap frame = retriever.getFrameAtTime(interval * index == 0 ? 100 : (index == 10 ? interval * index - 100 : interval * index), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            File f = new File(outFiles + System.currentTimeMillis() + ".jpg");
            // If the file cannot be created, extraction stops and no further frames are tried.
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            FileOutputStream out = null;
            boolean saved = false;
            try {
                out = new FileOutputStream(f);
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
                saved = true;
                // The callback fires only after the JPEG at quality 80 has been fully written and
                // closed, and it receives the loop index and the absolute path.
                if (frameCallback != null) {
                    frameCallback.onFrameSaved(index, f.getAbsolutePath());
                }
            } catch (Throwable t) {
                Logger.e(logTag, t.toString());
                closeQuietly(out);
                // A failure while writing removes the half-written file and the loop moves on to
                // the next index. A failure thrown by the callback after saving keeps the file.
                if (!saved) {
                    f.delete();
                }
            }
            index++;
        }
        // The retriever is released whether the loop ran to ten frames, stopped on request or
        // broke on a file error.
        releaseQuietly(retriever);
    }

    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 如果文件夹不存在，则创建
     */
    public final void createDirIfAbsent(String path) {
        File file = new File(path);
        if (!file.exists()) {
            //如果文件夹不存在，则创建新的的文件夹
            file.mkdirs();
        }
    }

    /**
     * Uses DCIM/Video on mounted external storage, otherwise a titan_clipvideo folder inside the
     * app's private titan_private directory. The path ends with a separator, and the folder is
     * created when absent.
     */
    public String getVideoSavePath() {
        String pathStr;
        // 首先判断SD卡是否可用，返回true使用SD，反之使用ROM中的私有目录
        if (isExternalStorageMounted()) {
            pathStr = Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "DCIM" + File.separator + "Video" + File.separator;
        } else {
            pathStr = TitanApplication.getInstance().getDir("titan_private", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + "titan_clipvideo" + File.separator;
        }
        createDirIfAbsent(pathStr);
        return pathStr;
    }

    /**
     * Same choice as getVideoSavePath but with DCIM/Camera; without external storage both methods
     * return the same private folder.
     */
    public String getCameraSavePath() {
        String pathStr;
        // 首先判断SD卡是否可用，返回true使用SD，反之使用ROM中的私有目录
        if (isExternalStorageMounted()) {
            pathStr = Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "DCIM" + File.separator + "Camera" + File.separator;
        } else {
            pathStr = TitanApplication.getInstance().getDir("titan_private", Context.MODE_PRIVATE).getAbsolutePath()
                    + File.separator + "titan_clipvideo" + File.separator;
        }
        createDirIfAbsent(pathStr);
        return pathStr;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public void copyFile(String oldPath, String newPath) {
        // A source that does not exist is silently skipped, and an existing target is overwritten.
        // Errors are printed, and the finally block closes both streams even when copying stops
        // midway.
        InputStream inStream = null;
        FileOutputStream fs = null;
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                inStream = new FileInputStream(oldPath); //读入原文件
                fs = new FileOutputStream(newPath);
                // Copies in 1444-byte chunks, printing the running byte total after each one.
                byte[] buffer = new byte[1444];
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        } finally {
            closeQuietly(inStream);
            closeQuietly(fs);
        }
    }

    /**
     * Receives each saved frame from extractFrames, with its index from 0 to 9 and its absolute
     * file path.
     */
    public interface FrameCallback {

        void onFrameSaved(int index, String imagePath);

    }
}
