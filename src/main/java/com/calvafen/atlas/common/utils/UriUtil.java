/*
 * Builds a content Uri for a File, using FileProvider on newer Android versions and a plain file
 * Uri on older ones.
 */
package com.calvafen.atlas.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * UriUtil
 * Uri文件 转换 工具类
 */
public class UriUtil {


    /**
     * 获取文件转换File 的Uri
     */
    public static Uri getFileUri(Context context, File file) {
        // A null file returns null instead of throwing.
        if (file == null) {
            return null;
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /*7.0以上要通过FileProvider将File转化为Uri*/
            String  authority=context.getPackageName() + ".fileprovider";
            imageUri = FileProvider.getUriForFile(context, authority, file.getAbsoluteFile());

        } else {
            /*7.0一下使用原来的方法即可*/
            imageUri = Uri.fromFile(file);
        }

        return imageUri;
    }

}
