/*
 * Turns each value from an upstream flow into a logged-in TopAppBarState, taking balances from
 * fixed account data and a fixed unread flag, and passes it downstream.
 */
package app.velderio.topappbar

import accountdata.AccountData
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarEmitMapper<T>(
    private val collector: FlowCollector<TopAppBarState>,
    private val accountData: AccountData,
    private val hasUnreadMessage: Boolean
) : FlowCollector<T> {

    /**
     * Each value is cast to Number and truncated to Int as the warning count, so 2L or 2.9 gives
     * 2; a non-numeric value throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            TopAppBarState(
                balance = accountData.balance,
                bonusBalance = accountData.bonusBalance,
                isLoggedIn = true,
                numberOfWarnings = (value as Number).toInt(),
                hasUnreadMessage = hasUnreadMessage
            )
        )
    }
}
