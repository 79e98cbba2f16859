package com.pelvalix.casthd.util

import com.pelvalix.dlna.bean.CastDeviceInfo

/**
 * The renderer the user connected, shared by every screen; null when none is connected.
 */
object DeviceManager {
    var device: CastDeviceInfo? = null

    /**
     * Set apart from device; nothing here ties this flag to device being non-null.
     */
    var isConnected: Boolean = false
}
