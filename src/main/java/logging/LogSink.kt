package logging

/**
 * Notes the betslip's user actions (price changes accepted, each-way changed, bet sent) in the
 * app's log; the betslip presenter holds one, and other call sites log through the class.
 */
class LogSink {
    fun log(action: String?) = Companion.log(action)

    companion object {
        fun log(action: String?) = AppLogger.log(action)
    }
}
