/*
 * Drives CashierActivity against a local AppServer in two ways: a deep link carrying
 * transactionId=T2 that the server does not know yet, and a plain URL whose router stack is popped
 * with back presses. The first test waits for a status containing 404, then registers T2 as
 * PENDING on the server and refreshes the view model until the status reads that state. The second
 * shows that back first pops the router's extra screen and clears the fragment back stack, and
 * only a back press at the root finishes the activity.
 */
package com.evdavio.feature.cashier.ui.activities

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import appserver.AppServer
import com.evdavio.feature.cashier.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class CashierActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aDeepLinkedTransactionUnknownToTheServerShowsTheFailureAndARefreshShowsItsStatusOnceKnown() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra(CashierActivity.EXTRA_DEEP_LINK, "app://cashier/return?transactionId=T2")
        val activity = Robolectric.buildActivity(CashierActivity::class.java, intent).setup().get()
        val status = activity.requireViewById<TextView>(R.id.cashier_status)
        awaitMain { status.text.contains("404") }

        // Only now does the server know T2, so the refresh below can read its status.
        server.cashierTransactions["T2"] = "PENDING"
        activity.viewModel.refresh()
        awaitMain { status.text.isNotEmpty() && !status.text.contains("404") }
        assertEquals("Transaction T2: PENDING", status.text.toString())
    }

    @Test
    fun backPopsTheCashiersScreensDownToItsRootAndLeavesFromThere() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra(CashierActivity.EXTRA_URL, server.baseUrl)
        val activity = Robolectric.buildActivity(CashierActivity::class.java, intent).setup().get()
        activity.router!!.open(androidx.fragment.app.Fragment(), "history")
        // Run right away so the opened screen is on the fragment back stack before back is
        // pressed.
        activity.supportFragmentManager.executePendingTransactions()

        activity.onBackPressedDispatcher.onBackPressed()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("cashier"), activity.router!!.backStack)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(false, activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(true, activity.isFinishing)
    }
}
