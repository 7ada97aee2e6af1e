/*
 * Holds an overview mode and event id, compared by identity only.
 */
package inplay.overview.request

import com.evdavio.apiclient.data.constants.OverviewMode

class TargetedEventId(val target: OverviewMode, val eventId: Long)
