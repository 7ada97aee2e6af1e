/*
 * Stand-in for the Adjust attribution SDK's start-up (no registry serves Adjust): the app runs
 * without Adjust, and provideAdjust only records that the start was asked for.
 */
package attribution

import android.content.Context
import logging.AppLogger

class AdjustInitializer {
    var started: Boolean = false
        private set

    fun provideAdjust(context: Context) {
        started = true
        AppLogger.log("Adjust is not part of this build; ${context.packageName} starts without it")
    }
}
