/*
 * Immutable pair of a timestamp and a URI string, both fixed at construction.
 */
package app.velderio.state

internal class TimedUri(val timestamp: Long, val uri: String)
