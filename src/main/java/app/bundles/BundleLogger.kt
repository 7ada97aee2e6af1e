package app.bundles

import com.gu.toolargetool.Logger

/**
 * The app's TooLargeTool logger. TooLargeTool hands on only the RuntimeExceptions that it catches
 * while measuring a saved-state bundle, and they reach [logException] as such.
 */
interface BundleLogger : Logger {
    fun logException(e: RuntimeException)

    override fun logException(e: Exception) = logException(e as RuntimeException)
}
