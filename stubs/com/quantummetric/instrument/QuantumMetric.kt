/*
 * Stand-in for the Quantum Metric session-analytics SDK (no registry serves it): it sends
 * nothing; it keeps whether a session runs, its user and the events sent in memory.
 */
package com.quantummetric.instrument

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

enum class EventType { Login }

object QuantumMetric {
    /** One event as sent: its id, value and kind (null when sent without one). */
    data class Event(val id: Int, val value: String, val type: EventType?)

    @Volatile var isRunning = false
        private set
    @Volatile var userEmailAddress: String? = null
        private set
    val events = CopyOnWriteArrayList<Event>()

    /** A session set up for a subscription and user id; it runs once started. */
    class Session internal constructor() {
        fun start(): Session = also { isRunning = true }
    }

    @JvmStatic
    fun initialize(subscription: String, uid: String, application: Application): Session = Session()

    @JvmStatic
    fun stop() {
        isRunning = false
    }

    @JvmStatic
    fun setUserEmailAddress(address: String) {
        userEmailAddress = address
    }

    @JvmStatic
    fun sendEvent(id: Int, value: String, type: EventType? = null) {
        if (isRunning) events.add(Event(id, value, type))
    }
}
