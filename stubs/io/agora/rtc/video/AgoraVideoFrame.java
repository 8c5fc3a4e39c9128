// Stand-in for the Agora RTC engine (not served): one frame of video pushed from outside.
package io.agora.rtc.video;

public class AgoraVideoFrame {

    public static final int FORMAT_I420 = 1;

    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public byte[] buf;
}
