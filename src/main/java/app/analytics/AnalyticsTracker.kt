package app.analytics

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
}
