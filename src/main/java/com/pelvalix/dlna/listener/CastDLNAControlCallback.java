package com.pelvalix.dlna.listener;

import androidx.annotation.Nullable;

import org.jupnp.model.action.ActionInvocation;

/**
 * Result of one control action on the connected renderer; it may arrive off the main thread.
 */
public interface CastDLNAControlCallback {

    // 动作执行成功
    void onSuccess(@Nullable ActionInvocation invocation);

    // 动作返回的数据，如音量或播放进度
    void onReceived(@Nullable ActionInvocation invocation, @Nullable Object... extra);

    // 动作失败，errorCode 取自 CastDLNADeviceConnectListener
    void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg);
}
