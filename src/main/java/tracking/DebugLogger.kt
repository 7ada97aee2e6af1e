package tracking

/** The app's log under the name the game screen's web client uses. */
typealias DebugLogger = logging.AppLogger
