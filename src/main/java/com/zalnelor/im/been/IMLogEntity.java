/*
 * Plain data holder whose public String fields, all null until assigned, carry the base fields of
 * one IM log record.
 */
package com.zalnelor.im.been;

/**
 * IM LOG 基础字段
 */

public class IMLogEntity {

    public String device;
    public String platform;
    public String errorMsg;
    public String errorCode;
    public String token;
    public String ip;
    public String method;
    public String sdkLogError;
    public String sdkVersion;
    public String time;
    public String version;
}
