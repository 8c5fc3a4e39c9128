/*
 * Holds the reply to creating an upload task: an uploadid string, a slice count, a slice size and
 * a file name, each with a getter and setter.
 */
package com.torlavex.tv.data;

public class CreateUploadTaskEntity {

    /**
     * uploadid : 3dbeb17e29e2857975eec652085f2f57
     * slices : 1
     * slicesize : 524288
     * filename : 946220.jpeg
     */

    public String uploadid;
    public int slices;
    /**
     * The sample pairs slices 1 with slicesize 524288, which is 512 × 1024.
     */
    public int slicesize;
    public String filename;

    public String getFilename() {
        return filename;
    }

    public int getSlices() {
        return slices;
    }

    public int getSlicesize() {
        return slicesize;
    }

    public String getUploadid() {
        return uploadid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setSlices(int slices) {
        this.slices = slices;
    }

    public void setSlicesize(int slicesize) {
        this.slicesize = slicesize;
    }

    public void setUploadid(String uploadid) {
        this.uploadid = uploadid;
    }
}
