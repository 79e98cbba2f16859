package com.pelvalix.dlna.listener;

import com.pelvalix.dlna.bean.CastDeviceInfo;

/**
 * States run 1 to 3 and error codes start at 100000, so a state and an error code never share a
 * value.
 */
public interface CastDLNADeviceConnectListener {

    // 设备连接状态
    int STATE_CONNECTED = 1; // 已连接
    int STATE_DISCONNECTED = 2; // 已断开
    int STATE_CONNECTING = 3; // 正在连接

    // 连接错误码
    int ERROR_DEVICE_NOT_FOUND = 100000; // 设备不存在
    int ERROR_DEVICE_OFFLINE = 100001; // 设备离线

    /**
     * Codes from 100000 concern reaching the device, codes from 212000 concern connecting and
     * playback.
     */
    int ERROR_CONNECT_FAILED = 212000; // 连接失败
    int ERROR_TIMEOUT = 212001; // 连接超时
    int ERROR_PLAY_FAILED = 212010; // 开始播放投屏内容失败
    int ERROR_STOP_FAILED = 212011; // 停止播放投屏内容失败
    int ERROR_SEEK_FAILED = 212012; // 设置播放进度失败
    int ERROR_SET_VOLUME_FAILED = 212013; // 设置音量失败
    int ERROR_UNSUPPORTED_FORMAT = 212014; // 不支持的视频格式
    int ERROR_UNKNOWN = 212015; // 未知错误

    /**
     * 设备连接状态变化
     *
     * @param deviceInfo 设备
     * @param newState   状态
     */
    void onConnectStateChanged(CastDeviceInfo deviceInfo, int newState);

    /**
     * 设备连接时错误
     *
     * @param deviceInfo 设备
     * @param state      当前状态
     * @param errorCode  错误码
     */
    void onConnectError(CastDeviceInfo deviceInfo, int state, int errorCode);

}
