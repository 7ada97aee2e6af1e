package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's Firebase Analytics instance, set by the Application at start.
 */
object AnalyticsHolder {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /** Reports a loss limit set (type, period, amount or null for none) and the server's note on it. */
    fun logLimit(type: String, period: String, limit: String?, message: String) {
        firebaseAnalytics.logEvent("loss_limit_set", bundleOf("type" to type, "period" to period, "limit" to limit, "message" to message))
    }
}
