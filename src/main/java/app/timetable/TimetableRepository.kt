package app.timetable

import app.time.Clock
import com.evdavio.apiclient.data.services.timetable.TimetableService

/** The racing timetable, over the REST API's timetable service; it tells the time by the device's clock. */
class TimetableRepository(val service: TimetableService) : Clock()
