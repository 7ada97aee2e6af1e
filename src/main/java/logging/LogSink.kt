package logging

/** The betslip's log: what it writes goes to the app's log. */
class LogSink {
    companion object {
        @JvmStatic fun log(message: String?) = AppLogger.log(message)
    }
}
