package app.streamplayer

/** Posted on the app bus when a playing stream fails. */
class StreamErrorEvent
