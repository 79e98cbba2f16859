package com.pelvalix.casthd.callback;

/**
 * @Description : 连接回调的注册与注销
 */
public final class CallbackUtils {

    // 注册回调，目前不做任何处理
    public static void register(ConnectCallback cb) {

    }

    // 注销回调，目前不做任何处理
    public static void unregister(ConnectCallback cb) {

    }
}
