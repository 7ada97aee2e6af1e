/*
 * Logs an automatic-stop video stream event to Firebase Analytics, but only when playback is in
 * the started state.
 */
package app.analytics.stream

import F3.createBundle
import analytics.AnalyticsHolder
import logging.AppLogger
import playerstate.PlaybackState

class VideoStreamTracker : PlayerMetrics {

    /**
     * Added to every logged stop event as "event_id"; it stays 0 until set.
     */
    var eventId: Long = 0
    var source: StreamAction? = null


    override fun trackAutoStop(state: PlaybackState) {
        if (state == PlaybackState.STARTED) {
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "Video_Stream", createBundle(
                    "event_type", "stop_auto"
                ).apply { putLong("event_id", eventId) }
            )

            AppLogger.log("Tracked a stop automatically")
        }
    }
}
