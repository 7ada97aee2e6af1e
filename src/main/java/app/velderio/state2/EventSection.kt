/*
 * A timestamped, positioned section with optional rows, its event ids and a header tag.
 */
package app.velderio.state2

import app.events.TimedPosition
import rows.BaseRow

class EventSection(
    timestamp: Long,
    val items: List<BaseRow>?,
    position: Int,
    val events: List<Long>,
    val headerTag: String,
): TimedPosition(timestamp, position)
