/*
 * Each track call sends one analytics event, built only from the caller's stream details; nothing
 * is kept between calls, so the same stream tracked twice is reported twice.
 */
package app.livestream

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf

/** Reports to analytics each race-card stream that starts. */
class StreamAnalyticsTracker {

    fun track(eventId: Long, userId: String, provider: String, label: String?, raceName: String, sportName: String) {
        // The event type is fixed to "play", and a null label still goes into the bundle as a key
        // with a null value.
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "Video_Stream",
            bundleOf(
                "event_type" to "play",
                "event_id" to eventId,
                "user_id" to userId,
                "provider" to provider,
                "label" to label,
                "race_name" to raceName,
                "sport" to sportName,
            )
        )
    }
}
