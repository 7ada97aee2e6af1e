package app.streamstatus

/** Posted on the bus when the push gateway reports an event's stream [status] (AVAILABLE, FINISHED, ...). */
class StreamStatusEvent(val status: String?)
