package logging

/** The app's log under the short name some callers use. */
typealias AppLog = AppLogger
