/*
 * Pairs an integer position with a MeetingModel as two read-only properties.
 */
package filters

import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel

class MeetingSelection(val position: Int, val meeting: MeetingModel)
