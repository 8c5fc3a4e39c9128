package com.calvafen.atlas.tv.publish.widget.po;

import java.io.Serializable;

/**
 * One media folder (MediaStore bucket) of the picker's folder list. id null is the set of all
 * media.
 */
public class ImageSet implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    /** The newest item of the folder. */
    public ImageItem cover;
    public String coverPath;
    public int count;
    public boolean isSelected;
}
