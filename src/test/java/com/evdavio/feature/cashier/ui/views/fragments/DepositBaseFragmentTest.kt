/*
 * Opens CashierActivity at the server's cashier URL, whose single fragment is a
 * DepositBaseFragment, and submits a deposit twice. With no payment configuration the submit ends
 * with the progress hidden and no transaction created on the server. With VISA and 25 configured,
 * the server records one transaction, and the web view and the presenter's content state both
 * point at the deposit page for that id, method and amount.
 */
package com.evdavio.feature.cashier.ui.views.fragments

import android.content.Intent
import android.view.View
import appserver.AppServer
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class DepositBaseFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aDepositWithoutAPaymentConfigurationIsRefusedAndOneWithItOpensItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra(CashierActivity.EXTRA_URL, server.baseUrl + "cashier")
        val activity = Robolectric.buildActivity(CashierActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as DepositBaseFragment

        fragment.submitDeposit()
        awaitMain { fragment.binding.progress.visibility == View.GONE }
        assertEquals(emptyMap<String, String>(), server.cashierTransactions)

        server.paymentConfiguration = "VISA" to "25".toBigDecimal()
        fragment.submitDeposit()
        // Waits both for the new transaction and for a loaded URL that no longer ends in
        // "cashier", the starting page.
        awaitMain { server.cashierTransactions.isNotEmpty() && !shadowOf(fragment.binding.webView).lastLoadedUrl.endsWith("cashier") }
        val id = server.cashierTransactions.keys.single()
        assertEquals(server.baseUrl + "cashier/deposit/$id?method=VISA&amount=25", shadowOf(fragment.binding.webView).lastLoadedUrl)
        assertEquals(server.baseUrl + "cashier/deposit/$id?method=VISA&amount=25", fragment.depositPresenter().contentState.value.config?.baseUrl)
    }
}
