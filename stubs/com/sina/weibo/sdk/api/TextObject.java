// Stand-in for the Weibo SDK (sign-in and share service; the served SDK needs a native library the host lacks):
// the text part of a share message.
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
}
