package calrinex

import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel
import rows.BaseRow

/** The race finder's row of one meeting's races; a change to its selection is posted under [meetingId]. */
class CalrinexRaceRow(@JvmField val meetingId: Int, val meeting: MeetingModel) : BaseRow
