package app.util;

import java.io.File;

/**
 * Creates working directories.
 */
public class DirectoryHelper {

    /**
     * Creates the directory at {@code path} with its parents when missing.
     *
     * @return whether the directory exists afterwards
     */
    public static boolean ensureDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
