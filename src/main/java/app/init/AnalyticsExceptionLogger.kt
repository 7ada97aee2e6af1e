/*
 * Bundle-size logger that writes each message to the debug log and as a crash-report breadcrumb,
 * and reports exceptions with a fallback message when theirs is null.
 */
package app.init

import app.analytics.AnalyticsTracker
import app.analytics.CrashReporter
import app.bundles.BundleLogger
import app.logging.Logs

class AnalyticsExceptionLogger : BundleLogger {
    override fun log(msg: String) {
        Logs.tree.debug(msg)
        AnalyticsTracker.crashlytics.log("size_of_bundle: $msg")
    }

    override fun logException(e: RuntimeException) {
        CrashReporter.reportException(e.message?:"TooLargeToolException",e)
    }
}
