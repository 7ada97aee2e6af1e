package app.analytics

/** The app's crash reports (Firebase Crashlytics), under the name that the bundle logger reads. */
typealias CrashReporter = logging.CrashReporter
