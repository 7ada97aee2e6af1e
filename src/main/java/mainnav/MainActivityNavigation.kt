package mainnav

import app.init.AppContext

/**
 * What the main screen's CTA processor needs for its intent: the context to start from and the
 * main screen, by fully qualified class name (it is resolved with Class.forName).
 */
class MainActivityNavigation(
    val appContext: AppContext,
    val activityClassName: String,
)
