package com.torlavex.tv.data;

import java.io.File;

/**
 * One chunk of a file split for upload.
 */
public class PartVideoUploadBean {
    public File file;
    public String filename; //文件名
    public String uploadid; //上传id
    public String md5; //文件块md5
    public int partLength; //分块长度
    public int partnumber; //分块顺序
    /**
     * Starts at 0 for each new chunk.
     */
    public int uploadTimes = 0;//上传次数
}
