/*
 * Wraps one session id as a Long. Equality is by identity, not value.
 */
package app.velderio.state2

class SessionId(
    val sessionId: Long,
)
