/*
 * Outcome of a device connect attempt: success or failure.
 */
package com.pelvalix.casthd.callback;

/**
 * @Description : 完成连接建立之后的回调操作
 */
public interface ConnectCallback {
    void onConnected();
    void onConnectFailed();
}
