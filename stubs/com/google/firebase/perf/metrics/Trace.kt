// Stand-in for Firebase Performance's Trace (not served by any registry): a named timing with
// attributes, kept in memory and reported nowhere.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = LinkedHashMap<String, String>()
    private var startNanos = -1L
    private var stopNanos = -1L

    /** Starts the timing; a second start is ignored. */
    fun start() {
        if (startNanos < 0) startNanos = System.nanoTime()
    }

    /** Ends a started timing; a stop before start, or a second stop, is ignored. */
    fun stop() {
        if (startNanos >= 0 && stopNanos < 0) stopNanos = System.nanoTime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }
}
