package analytics

/** The app's log under the name the limits screens use. */
typealias DebugLogger = logging.AppLogger
