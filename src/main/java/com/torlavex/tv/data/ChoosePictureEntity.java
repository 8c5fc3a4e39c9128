/*
 * Plain holder for a picked image's path, width, height and crop flag, with no methods.
 */
package com.torlavex.tv.data;

public class ChoosePictureEntity {
    public boolean needCrop;//是否需要裁剪
    public String path;
    public int width;
    public int height;
}
