package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Notes for crash reports: each message goes to the Firebase Crashlytics log sent with the next report. */
object CrashReporter {
    @JvmStatic
    fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
