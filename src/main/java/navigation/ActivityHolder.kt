package navigation

import app.init.AppContext

/** The DI module that holds the app's context for the navigators it builds. */
class ActivityHolder(val activity: AppContext)
