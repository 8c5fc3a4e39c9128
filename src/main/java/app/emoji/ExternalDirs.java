package app.emoji;

import android.os.Environment;

import java.io.File;
import java.util.Calendar;

public class ExternalDirs {
    /**
     * Returns null when external storage is not mounted. Otherwise ensures the cysaVo folder
     * exists and returns a path in it named by the current millis, which is not created here.
     */
    public static String getCysaVoDir() {
        long tick = Calendar.getInstance().getTimeInMillis();

        String path = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return path;
        }
        path = Environment.getExternalStorageDirectory().getPath()+File.separatorChar+"cysaVo";
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }
        path = path + File.separatorChar+tick;
        return path;
    }
}
