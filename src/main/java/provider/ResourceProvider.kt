package provider

import android.content.Context

/** The app's resources for the competitions hub's view model; Koin builds one per injection from the app's context. */
class ResourceProvider(val context: Context)
