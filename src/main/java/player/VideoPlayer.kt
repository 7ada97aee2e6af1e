package player

/** The floating player's video: the stream [url] it plays. */
class VideoPlayer {
    var url: String? = null
}
