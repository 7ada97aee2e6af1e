package playerstate

/**
 * Where the live-stream player is: being set up, waiting for a stream, playing in its place (STARTED, FIXED), being
 * put back (FIXING), playing in the floating window, or stopped because the stream ended, failed, expired or is being
 * fetched again.
 */
enum class PlaybackState {
    INITIALISING,
    WAITING,
    STARTED,
    FIXED,
    FIXING,
    FLOATING,
    ENDED,
    ERROR,
    EXPIRED,
    REFRESHING,
}
