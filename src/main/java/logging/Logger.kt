package logging

/** The app's log under the name some callers use. */
typealias Logger = AppLogger
