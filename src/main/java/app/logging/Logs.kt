package app.logging

/** The app's log (Timber), under the name that the bundle logger reads. */
typealias Logs = logging.AppLogger
