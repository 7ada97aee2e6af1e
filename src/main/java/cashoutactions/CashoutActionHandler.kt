package cashoutactions

import cashout.CashoutEvent

/** What the cash-out screen does with each of its events. */
fun interface CashoutActionHandler {
    operator fun invoke(event: CashoutEvent)
}
