package app.publish.picker;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import java.util.ArrayList;

public class ImageSelection {
    /**
     * Null until assigned, so readers must check it before use.
     */
    public ArrayList<ImageItem> images;
}
