// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// the web page part of a share message.
package com.sina.weibo.sdk.api;

public class WebpageObject {

    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
}
