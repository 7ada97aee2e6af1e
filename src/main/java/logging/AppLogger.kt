/*
 * Sends the app's log calls to Timber through static companion functions, each picking a Timber
 * level for what it gets. Its fields all hold the companion object, so any of those names reaches
 * the same functions.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber. [logger], [instance], [tree], [shared] and [Forest] are this same log
 * under the names its callers use.
 */
class AppLogger private constructor() {
    companion object {
        /**
         * Each field holds the companion itself, so from Java AppLogger.logger.log(...) and
         * AppLogger.log(...) run the same code.
         */
        @JvmField val logger = this
        @JvmField val instance = this
        @JvmField val tree = this
        @JvmField val Forest = this
        @JvmField val shared = this

        /**
         * A message alone is logged at debug level, while a throwable alone goes to error level.
         */
        @JvmStatic fun log(message: String?) = Timber.d(message)
        @JvmStatic fun log(throwable: Throwable?) = Timber.e(throwable)
        @JvmStatic fun log(throwable: Throwable?, message: String) = Timber.e(throwable, message)
        /**
         * Timber.tag applies only to the next log call, so the tag covers just this message.
         */
        @JvmStatic fun log(tag: String, message: String?) = Timber.tag(tag).d(message)
        @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
        @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
        /**
         * trace writes at Timber's verbose level.
         */
        @JvmStatic fun trace(message: String?) = Timber.v(message)
        @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
        @JvmStatic fun warn(message: String?) = Timber.w(message)
        @JvmStatic fun e(throwable: Throwable?) = Timber.e(throwable)
        @JvmStatic fun error(throwable: Throwable?) = Timber.e(throwable)
        @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
        @JvmStatic fun error(throwable: Throwable?, message: String?) = Timber.e(throwable, message)
        @JvmStatic fun errorWithMessage(throwable: Throwable?, message: String?) = Timber.e(throwable, message)
        @JvmStatic fun errorFormatted(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.e(throwable, message, *args)
        @JvmStatic fun logError(message: String?) = Timber.e(message)
        @JvmStatic fun logError(throwable: Throwable?) = Timber.e(throwable)
        /**
         * The message comes first here but goes to Timber second, as Timber.e(Throwable, String)
         * takes it.
         */
        @JvmStatic fun logError(message: String?, throwable: Throwable?) = Timber.e(throwable, message)
        @JvmStatic fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
    }
}
