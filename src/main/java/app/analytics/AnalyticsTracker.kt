package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's analytics trackers: a screen's reports to Firebase Analytics ([AnalyticsTracker] of a
 * screen name), and the session-analytics trackers (QuantumMetricTracker) that the customer's
 * sign-in and the session's start and stop go to. Each kind does only its own part.
 */
interface AnalyticsTracker {
    /** Reports that the screen was shown. */
    fun track() {}

    /** Reports that a filter (by its label) was chosen on the screen. */
    fun trackFilter(label: String) {}

    /** Reports [event] on the screen. */
    fun trackEvent(event: AnalyticsEvent) {}

    fun logIn(userName: String, accountId: String) {}

    fun start() {}

    fun stop() {}

    companion object {
        /** The crash-report log (Firebase Crashlytics) that trackers write notes to. */
        val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
    }
}

/** Reports that a screen was shown, under its name, to the app's Firebase Analytics. */
fun AnalyticsTracker(screenName: String): AnalyticsTracker = ScreenTracker(screenName)

private class ScreenTracker(private val screenName: String) : AnalyticsTracker {

    override fun track() {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
    }

    override fun trackFilter(label: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.ITEM_NAME to label))
    }

    override fun trackEvent(event: AnalyticsEvent) {
        AnalyticsHolder.firebaseAnalytics.logEvent(event.name.lowercase(), bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
    }
}
