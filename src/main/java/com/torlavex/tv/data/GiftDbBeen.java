/*
 * Plain record describing one gift resource: its identity, checksum, top-level folder, download
 * source, unpack location and local save path, with a getter and setter for each field.
 */
package com.torlavex.tv.data;

/**
 * 礼物数据实体类
 */
public class GiftDbBeen {

    public String name;// 礼物名称
    /**
     * giftid, md5 and folder start as empty strings, while name, url, savepath and download start
     * as null, so callers see "" for the first three and null for the rest until they are set.
     */
    public String giftid = "";// 礼物id
    public String md5 = "";// md5校验码
    public String folder = "";// 最外层文件夹，如：fbls，1920apng
    public String url; // 资源解压的地址
    public String savepath;  // 本地存储地址
    public String download;// 下载地址

    public String getDownload() {
        return download;
    }

    public String getFolder() {
        return folder;
    }

    public String getGiftid() {
        return giftid;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getSavepath() {
        return savepath;
    }

    public String getUrl() {
        return url;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
