/*
 * Static helpers that classify file names by the text after their last dot and compare a file's
 * length with a limit in kilobytes.
 */
package app.image2;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageFiles {
    /**
     * Entries are lowercase and have no dot. isImage lowercases the suffix before the lookup.
     */
    public static List<String> imageExtensions;
    static {
        imageExtensions = new ArrayList<String>();
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
        imageExtensions.add("webp");
        imageExtensions.add("gif");
    }

    /**
     * The result keeps the dot and the original case, so "a.b.PNG" gives ".PNG". A null or empty
     * name, or a name with no dot, gives ".jpg".
     */
    public static String getExtension(String filename){
        if(TextUtils.isEmpty(filename) || filename.lastIndexOf(".") < 0){
            return ".jpg";
        }else{
            return filename.substring(filename.lastIndexOf("."),filename.length());
        }
    }

    public static boolean isImage(String filename){
        if(TextUtils.isEmpty(filename)){
            return false;
        }
        // With no dot, lastIndexOf gives -1, so the whole name is compared: "png" alone counts as
        // an image.
        String suffix =  filename.substring(filename.lastIndexOf(".")+1,filename.length());
        return imageExtensions.contains(suffix.toLowerCase());
    }

    public static boolean isJpeg(String filename){
        if(TextUtils.isEmpty(filename) || filename.lastIndexOf(".") < 0){
            return false;
        }
        String suffix =  filename.substring(filename.lastIndexOf("."),filename.length()).toLowerCase();
        // This is a substring test, so a suffix such as ".jpgx" also counts as JPEG.
        return (suffix.contains("jpg") || suffix.contains("jpeg")) ? true : false;
    }

    public static boolean exceedsSize(int maxSize, String path){
        // A limit of zero or less makes the method return true for any path.
        if(maxSize > 0){
            File file = new File(path);
            if(!file.exists()){
                return false;
            }
            // The shift multiplies by 1024. Example: maxSize 200 allows up to 204800 bytes.
            if(file.length() <= maxSize << 10){//maxSize is in KB
                return false;
            }
        }

        return true;
    }
}
