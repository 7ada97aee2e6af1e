/*
 * Pairs a Long timestamp with an on/off flag; compared by identity.
 */
package inplay.overview.request

class TimedFlag(val timestamp: Long, val enabled: Boolean)
