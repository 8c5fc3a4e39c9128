/*
 * Holds the MediaStore.Files content Uri for the "external" volume, built once when the class
 * loads.
 */
package app.publish.media;

import android.net.Uri;
import android.provider.MediaStore;

public class MediaUris {

    public static final Uri externalFilesUri = MediaStore.Files.getContentUri("external");

}
