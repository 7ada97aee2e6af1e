/*
 * Holds the context and the fully qualified activity class name needed for launching.
 */
package navigation

import app.init.AppContext

class ActivityNavigation(
    val appContext: AppContext,
    val activityClassName: String,
)
