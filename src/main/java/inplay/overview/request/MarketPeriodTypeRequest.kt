/*
 * Holds overview mode, event id and market period type; compared by identity.
 */
package inplay.overview.request

import com.evdavio.apiclient.data.constants.OverviewMode
import com.evdavio.apiclient.data.models.inplay.overview.MarketTypePeriodModel

class MarketPeriodTypeRequest(
    val target: OverviewMode,
    val eventId: Long,
    val marketPeriodType: MarketTypePeriodModel,
)
