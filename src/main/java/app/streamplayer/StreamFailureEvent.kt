package app.streamplayer

/** Posted on the app bus when a stream cannot be started. */
class StreamFailureEvent
