/*
 * Checks that CashoutCloseButtonViewHolder and BankingHistoryViewHolder each run their own click
 * callback when their item view is tapped.
 */
package com.evdavio.feature.account.ui.presentation.views.recyclerview.holders

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountRowClicksTest {
    @Test
    fun aTapOnTheCloseButtonClosesAndATapOnABankingRowOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val taps = mutableListOf<String>()
        val close = CashoutCloseButtonViewHolder(View(app)) { taps += "close" }
        val row = BankingHistoryViewHolder(View(app)) { taps += "open" }

        close.itemView.performClick()
        row.itemView.performClick()

        // One entry per tap, in tap order, shows that each holder ran only its own callback and
        // ran it exactly once.
        assertEquals(listOf("close", "open"), taps)
    }
}
