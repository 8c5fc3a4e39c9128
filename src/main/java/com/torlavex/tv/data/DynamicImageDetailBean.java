/*
 * Image detail record with public fields and no accessors, read and written directly. Ids, sizes
 * and counts are ints; text and place fields are strings.
 */
package com.torlavex.tv.data;

public class DynamicImageDetailBean {

    public String district;
    public String addtime;
    public int praise_status;
    public int width;
    public int seqid;
    public int praises;
    public String content;
    public int uid;
    public String province;
    public String city;
    public int imageId;
    public String deleted;
    public String point;
    public String nickname;
    public String location;
    public int height;
    public String url;
}
