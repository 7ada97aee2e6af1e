package offers

import android.app.Application

/**
 * What the offers CTA processor needs for its intent: the context to start from and the screen
 * that shows the offers, by fully qualified class name (it is resolved with Class.forName).
 */
class OffersNavigation(
    val appContext: Application,
    val activityClassName: String,
)
