package com.pelvalix.dlna.listener;

/**
 * Reports DLNA connection changes without any device or error details.
 */
public interface CastDLNAStateCallback {

    // dlna 连接成功
    void onConnected();

    // dlna 连接断开
    void onDisconnected();

}
