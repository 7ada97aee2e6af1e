/*
 * Holds overview mode and event id with a payload that may be null.
 */
package inplay.overview.request

import com.evdavio.apiclient.data.constants.OverviewMode
import extras.ExtraPayload

class OptionalExtraRequest(
    val target: OverviewMode,
    val eventId: Long,
    val optionalExtra: ExtraPayload?,
)
