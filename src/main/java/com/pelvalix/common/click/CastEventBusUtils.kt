/*
 * Posts any object to the default greenrobot EventBus for its subscribers.
 */
package com.pelvalix.common.click

import org.greenrobot.eventbus.EventBus

object CastEventBusUtils {
    fun post(any: Any) {

        EventBus.getDefault().post(any)
    }
}
