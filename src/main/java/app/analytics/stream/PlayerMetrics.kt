package app.analytics.stream

import playerstate.PlaybackState

/** What the video player reports for analytics: a stream that stopped on its own, in the state it was in. */
interface PlayerMetrics {
    fun trackAutoStop(state: PlaybackState)
}
