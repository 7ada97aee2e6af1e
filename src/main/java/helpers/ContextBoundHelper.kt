package helpers

import android.content.Context
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/** A helper bound to the app's [context]: a screen's analytics, reported to the context's Firebase Analytics. */
class ContextBoundHelper(val context: Context) : AnalyticsTracker {

    override fun trackFilter(label: String) {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundleOf(FirebaseAnalytics.Param.ITEM_NAME to label))
    }
}
