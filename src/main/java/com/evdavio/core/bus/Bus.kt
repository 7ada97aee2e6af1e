package com.evdavio.core.bus

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus. An object registers itself and each of its public `@Subscribe` methods
 * receives, on the posting thread, every posted event that is an instance of its one parameter's type.
 * register throws an EventBusException when the object has no such method or is already registered.
 */
class Bus(private val eventBus: EventBus = EventBus.builder().build()) {

    fun register(subscriber: Any) = eventBus.register(subscriber)

    fun unregister(subscriber: Any) = eventBus.unregister(subscriber)

    fun post(event: Any?) = eventBus.post(event)

    /** Drops the kept (sticky) events. */
    fun reset() = eventBus.removeAllStickyEvents()

    companion object {
        private val shared by lazy { Bus() }

        /** The one bus that the app's DI hands out and that callers without DI reach. */
        @JvmStatic
        fun getInstance(): Bus = shared
    }
}
