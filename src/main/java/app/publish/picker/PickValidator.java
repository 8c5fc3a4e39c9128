/*
 * Decides whether a picked image or video may join the current selection, returning 0 when it may
 * and a nonzero code otherwise, using limits read from SelectConfig. The predicates that read the
 * list treat a null or empty list as having no first item, so validate works with a null list.
 */
package app.publish.picker;

import app.media.SelectConfig;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import java.util.ArrayList;

public class PickValidator {

    /**
     * 检查选择的图片或视频能否加入集合
     *
     * @return 0 表示可以加入，其余为错误码
     */
    public static int validate(ImageItem item, ArrayList<ImageItem> list, boolean isCrop) {
        int errorCode = 0;
        boolean addItem = true;
        //首先检查 数量
        if (hasItems(list) && list.size() >= new SelectConfig().getMaxCount() && !isCrop) {
            errorCode = 2;
            addItem = false;
        }
        if (item.isVideo()) {
            //是视频
            if (addItem && new SelectConfig().isShowCamera() && startsWithImage(list)) {
                errorCode = 3;
            } else if (addItem && item.duration > new SelectConfig().getMaxSize()) {  //判断视频时长
                errorCode = 5;
            } else if (addItem && item.duration < new SelectConfig().getMinSize()) {
                errorCode = 6;
            } else if (addItem && new SelectConfig().isEnableCrop() && hasItems(list) && containsVideo(list) && !isCrop) {
                errorCode = 7;
            }
        } else {
            //图片
            if (startsWithVideo(list)) {
                errorCode = 4;
            }
        }

        return errorCode;
    }

    /**
     * Not null-safe, so validate calls it only after hasItems has passed.
     */
    public static boolean containsVideo(ArrayList<ImageItem> list) {
        for (final ImageItem item : list) {
            if (item.isVideo()) {
                return true;
            }
        }
        return false;
    }


    public static boolean startsWithImage(ArrayList<ImageItem> list) {
        return hasItems(list) && list.get(0) != null && !list.get(0).isVideo();
    }

    public static boolean startsWithVideo(ArrayList<ImageItem> list) {
        return hasItems(list) && list.get(0) != null && list.get(0).isVideo();
    }

    public static boolean hasItems(ArrayList<ImageItem> list) {
        return list != null && list.size() > 0;
    }
}
