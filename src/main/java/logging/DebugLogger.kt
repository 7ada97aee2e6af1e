package logging

/** The app's log under the name the debug-only call sites use. */
typealias DebugLogger = AppLogger
