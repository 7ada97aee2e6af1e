package helpers

import android.content.Context

/** A helper bound to the app's [context]. */
class ContextBoundHelper(val context: Context)
