/*
 * Wraps one event id as a Long. Equality is by identity, not value.
 */
package app.velderio.state2

class EventKey(
        val eventId: Long,
)
