package markettypeitems

import com.evdavio.apiclient.data.constants.OverviewMode
import com.evdavio.apiclient.data.models.inplay.overview.MarketTypeModel
import rows.BaseRow

/**
 * An in-play overview event's market-type picker: the chosen [marketType] (none yet: null) of the
 * event [eventId] ([fixtureName]) under [overviewMode]; with one type only there is nothing to pick.
 */
class MarketTypeSelection(
    val hasOneMarketType: Boolean,
    val marketType: MarketTypeModel?,
    val fixtureName: String,
    val overviewMode: OverviewMode,
    val eventId: Long,
) : BaseRow
