package inplay

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import javax.inject.Inject

/** An event's in-play level data, as the event level API serves it. */
class EventLevelRepository @Inject constructor(
    private val api: EventLevelApiService,
)
