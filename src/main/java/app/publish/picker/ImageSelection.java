package app.publish.picker;

import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import java.util.ArrayList;

/**
 * The picker's shared state: the selected items, the three tab lists of the current folder and
 * the chosen cover.
 */
public class ImageSelection {

    private static final ImageSelection INSTANCE = new ImageSelection();

    /**
     * The selected items. Null until assigned, so readers must check it before use.
     */
    public ArrayList<ImageItem> images;

    private ArrayList<ImageItem> folderImages = new ArrayList<>();
    private ArrayList<ImageItem> previewImages = new ArrayList<>();
    private ArrayList<ImageItem> croppedImages = new ArrayList<>();
    private String albumName;

    public static ImageSelection getInstance() {
        return INSTANCE;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return images;
    }

    public void setSelectedImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public void clearSelected() {
        images = null;
    }

    /** All items of the current folder (tab 0). */
    public ArrayList<ImageItem> getFolderImages() {
        return folderImages;
    }

    public void setFolderImages(ArrayList<ImageItem> folderImages) {
        this.folderImages = folderImages;
    }

    /** Tab 1. */
    public ArrayList<ImageItem> getPreviewImages() {
        return previewImages;
    }

    public void setPreviewImages(ArrayList<ImageItem> previewImages) {
        this.previewImages = previewImages;
    }

    /** Tab 2. */
    public ArrayList<ImageItem> getCroppedImages() {
        return croppedImages;
    }

    public void setCroppedImages(ArrayList<ImageItem> croppedImages) {
        this.croppedImages = croppedImages;
    }

    /** The cover chosen for the video being published. */
    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
