/*
 * Delivers a granted screen-capture MediaProjection on the UI thread.
 */
package com.pelvalix.dlna.listener;

import android.media.projection.MediaProjection;

import androidx.annotation.UiThread;

public interface CastOnRequestMediaProjectionResultCallback {

    // 获取到屏幕录制权限回调
    @UiThread
    void onMediaProjectionResult(MediaProjection project);
}
