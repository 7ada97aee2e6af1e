package errors

import timber.log.Timber

/** The betslip's error reports: each goes to the log. */
object BetslipErrors {

    fun report(details: String) = Timber.e("Betslip error: %s", details)
}
