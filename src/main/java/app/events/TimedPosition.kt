/*
 * Open, subclassable pair of a Long timestamp and Int position.
 */
package app.events

open class TimedPosition(val timestamp:Long, val position: Int)
