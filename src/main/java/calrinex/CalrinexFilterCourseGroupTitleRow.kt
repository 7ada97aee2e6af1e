package calrinex

import rows.BaseRow

/** The heading over a group of courses in the race finder's course filter. */
class CalrinexFilterCourseGroupTitleRow(val title: String) : BaseRow
