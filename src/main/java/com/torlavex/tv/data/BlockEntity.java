/*
 * Narrows the envelope's payload to a Data object that holds one md5 string.
 */
package com.torlavex.tv.data;

public class BlockEntity extends BaseEntity {
    /**
     * This field hides BaseEntity's data; getData and setData here use this one, while
     * BaseEntity.toString prints the inherited one.
     */
    public Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data{
        public String md5;

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
