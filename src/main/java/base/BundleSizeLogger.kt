package base

import com.gu.toolargetool.Logger
import logging.AppLogger

/**
 * Writes TooLargeTool's saved-state bundle sizes to the app's log.
 */
class BundleSizeLogger : Logger {
    override fun log(msg: String) {
        AppLogger.log(msg)
    }

    override fun logException(e: Exception) {
        AppLogger.error(e)
    }
}
