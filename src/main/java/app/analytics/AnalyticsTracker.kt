package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports that a screen was shown, under its name, to the app's Firebase Analytics. */
class AnalyticsTracker(private val screenName: String) {

    fun track() {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
    }

    /** Reports that a filter (by its label) was chosen on this screen. */
    fun trackFilter(label: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.ITEM_NAME to label))
    }

    /** Reports [event] on this screen, under the event's name. */
    fun trackEvent(event: AnalyticsEvent) {
        AnalyticsHolder.firebaseAnalytics.logEvent(event.name.lowercase(), bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
    }
}
