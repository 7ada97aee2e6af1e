package navigation

import app.init.AppContext

/**
 * What the cash-out CTA handler needs for its intent; activityClassName must be a fully qualified
 * class name.
 */
class CashoutNavigation(
    val appContext: AppContext,
    val activityClassName: String,
)
