/*
 * Holds overview mode, event id and market type; compared by identity.
 */
package inplay.overview.request

import com.evdavio.apiclient.data.constants.OverviewMode
import com.evdavio.apiclient.data.models.inplay.overview.MarketTypeModel

class MarketTypeRequest(
    val target: OverviewMode,
    val eventId: Long,
    val marketType: MarketTypeModel,
)
