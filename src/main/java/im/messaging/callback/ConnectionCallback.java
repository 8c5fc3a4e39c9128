/*
 * Callbacks for connection state changes, coded errors and a success result string.
 */
package im.messaging.callback;

/**
 * 连接状态回调接口
 */
public interface ConnectionCallback {

    void onConnecting();
    // 连接成功
    void onConnected();

    // 正在重连
    void onReconnecting();

    // 连接失败
    void onError(int errorCode, String message);

    void onDisconnected();
    void onSuccess(String result);
}
