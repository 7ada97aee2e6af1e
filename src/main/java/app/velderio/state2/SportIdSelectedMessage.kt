/*
 * A data class, so messages with the same sportId and tab index compare equal.
 */
package app.velderio.state2

data class SportIdSelectedMessage(
    val sportId: Long,
    val sportTabIndex: Int,
)
