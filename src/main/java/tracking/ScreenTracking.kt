package tracking

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker

/** Reports that this fragment's screen was shown, under [screenName] (the fragment's class name by default). */
fun Fragment.trackScreen(screenName: String = javaClass.simpleName) = AnalyticsTracker(screenName).track()
