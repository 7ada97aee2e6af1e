package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Notes for crash reports: each message goes to the Firebase Crashlytics log sent with the next report. */
object CrashReporter {
    @JvmStatic
    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)

    /** Records [throwable] as a non-fatal report, with [message] in the log sent with it. */
    @JvmStatic
    fun reportException(message: String, throwable: Throwable) {
        log(message)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
