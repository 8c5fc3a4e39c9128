/*
 * Callback with three outcomes; each passes back the Platform that finished the request.
 */
package com.calvafen.atlas.tv.mob.platform;

/**
 * 第三方平台操作（登录、分享、支付）的结果回调
 */
public interface PlatformActionListener {
    void onComplete(Platform platform);

    void onError(Platform platform, Throwable throwable);

    void onCancel(Platform platform);
}
