// Stand-in for the RongCloud push (not served): which channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, VIVO, OPPO, GOOGLE_FCM, UNKNOWN
}
