/*
 * A count placed at a timestamped position, as a TimedPosition.
 */
package app.velderio.state2

import app.events.TimedPosition

class CountSection(
    timestamp: Long,
    position: Int,
    val count: Int,
): TimedPosition(timestamp, position)
