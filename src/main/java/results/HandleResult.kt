package results

import logging.AppLogger

/** Logs the cause of a failed [result]; a success passes silently. The caller decides what a failure means. */
fun <T> handleResult(result: Result<T>) {
    result.exceptionOrNull()?.let { AppLogger.error(it) }
}
