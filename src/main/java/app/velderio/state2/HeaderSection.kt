/*
 * A positioned header with a tag and count. Its constructor argument order differs from
 * TimedPosition's.
 */
package app.velderio.state2

import app.events.TimedPosition

class HeaderSection(
    val headerTag: String,
    position: Int,
    val count: Int,
    timestamp: Long,
): TimedPosition(timestamp, position)
