/*
 * An id with an optional label and rank, both null when omitted.
 */
package app.velderio.state2

class Selection(
    val id: Long,
    val label: String? = null,
    val rank: Long? = null,
)
