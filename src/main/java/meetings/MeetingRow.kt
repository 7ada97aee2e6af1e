package meetings

import app.filters.FilterComposables
import rows.BaseRow

/** A row of meeting tabs; selectedViewId is the view of the tab picked last. */
class MeetingRow(var selectedViewId: Int = 0) : BaseRow, FilterComposables
