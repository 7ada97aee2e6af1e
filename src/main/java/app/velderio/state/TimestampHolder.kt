/*
 * Immutable wrapper carrying a single Long timestamp set at construction.
 */
package app.velderio.state

internal class TimestampHolder(val timestamp: Long)
