// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// the image part of a share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap imageData;

    public void setImageData(Bitmap bitmap) {
        imageData = bitmap;
    }
}
