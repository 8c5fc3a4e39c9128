// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// a share message made of text, an image and a web page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
