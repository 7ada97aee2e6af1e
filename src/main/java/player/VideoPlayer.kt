package player

/** The floating player's video: the stream [url] it plays. */
class VideoPlayer {
    var url: String? = null

    /** Lets the stream go: the player plays nothing. */
    fun releasePlayer() {
        url = null
    }
}
