package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics instance, set by the Application at start.
 */
object AnalyticsHolder {
    lateinit var firebaseAnalytics: FirebaseAnalytics
}
