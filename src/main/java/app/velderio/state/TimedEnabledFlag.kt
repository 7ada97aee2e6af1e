/*
 * Pairs a mutable enabled flag with a timestamp; it starts disabled at zero.
 */
package app.velderio.state

internal class TimedEnabledFlag {
    var timestamp: Long = 0
    var enabled = false
}
