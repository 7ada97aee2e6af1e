package app.streamstatus

/** Posted on the bus when a pushed bet update means the live stream should be opened (again). */
class StreamOpenRequestEvent
