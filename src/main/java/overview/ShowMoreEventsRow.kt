package overview

import com.evdavio.apiclient.data.constants.OverviewMode
import extras.ExtraPayload
import rows.BaseRow

/**
 * The "show more" row of an in-play overview's event [id]: its click asks once ([requested]) for
 * more of the event under [overviewMode], with the optional [filter].
 */
class ShowMoreEventsRow(
    val overviewMode: OverviewMode,
    val id: Long,
    val filter: ExtraPayload?,
    var requested: Boolean = false,
) : BaseRow
