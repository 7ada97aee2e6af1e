/*
 * Tests that the top app bar emits one signed-in state per KYC value, reading the balance once,
 * and a single default state when signed out.
 */
package app.velderio.topappbar

import accountdata.AccountData
import accountusecases.FlowAccountHasKycStrategies
import accountusecases.FlowLoggedInStateUseCase
import accountusecases.GetFormattedAccountBalanceUseCase
import accountusecases.HasUnreadMessagesUseCase
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TopAppBarFlatMapLatestTest {

    @Test
    fun aSignedInBarFollowsTheOpenKycChecksWithItsBalancesElseOneSignedOutBar() = runBlocking {
        var balanceReads = 0
        // The KYC flow emits 0 then 2. balanceReads counts every balance fetch.
        val useCase = FlowTopAppBarStateUseCase(
            object : FlowLoggedInStateUseCase {},
            object : FlowAccountHasKycStrategies { override fun invoke() = flowOf(0, 2) },
            object : GetFormattedAccountBalanceUseCase { override suspend fun invoke() = AccountData("£10.00", "£2.50").also { balanceReads++ } },
            object : HasUnreadMessagesUseCase { override suspend fun invoke() = true },
        )
        val bar = TopAppBarFlatMapLatest(useCase)

        // The bar is called with the flow's own collector, so everything it emits is gathered into
        // a list.
        val signedIn = flow { bar(this, true) }.toList()
        // Each KYC value produces a state carrying the same balances and unread flag.
        assertEquals(listOf(0, 2).map { TopAppBarState(true, "£10.00", "£2.50", it, true) }, signedIn)
        // One balance read served both KYC values.
        assertEquals(1, balanceReads)
        // Signed out, a single default state is emitted and no further balance is read.
        assertEquals(listOf(TopAppBarState()), flow { bar(this, false) }.toList())
        assertEquals(1, balanceReads)
    }
}
