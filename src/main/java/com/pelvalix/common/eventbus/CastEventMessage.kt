package com.pelvalix.common.eventbus

/**
 * description : EventBus消息基类
 */
open class CastEventMessage(var message: Any)
