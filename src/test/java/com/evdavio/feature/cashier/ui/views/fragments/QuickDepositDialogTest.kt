/*
 * Drives the quick deposit dialog inside a Robolectric activity against an AppServer that is
 * started for each test instance and stopped after each test. The single test runs two dialogs in
 * order. The first is shown before the server is given a payment configuration, and clicking
 * deposit is expected to dismiss it. The second is shown after a saved method is set: its amount
 * field starts from the model's value, a zero amount sends nothing, and 12.5 ends in one approved
 * transaction.
 */
package com.evdavio.feature.cashier.ui.views.fragments

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.cashier.QuickDepositModel
import appserver.AppServer
import com.evdavio.feature.cashier.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class QuickDepositDialogTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theTypedAmountIsDepositedWithTheSavedMethodAndARefusedDepositClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val refused = QuickDepositDialog().apply { arguments = bundleOf(QuickDepositDialog.ARG_MODEL to QuickDepositModel("5")) }
        refused.showNow(activity.supportFragmentManager, "refused")
        refused.onDepositClick()
        // awaitMain keeps polling until the dialog is no longer added, so the refused deposit's
        // outcome has landed before the second dialog opens.
        awaitMain { !refused.isAdded }

        // The server gets a saved payment method ("VISA", 10) only now, after the refused dialog
        // has closed.
        server.paymentConfiguration = "VISA" to "10".toBigDecimal()
        val dialog = QuickDepositDialog().apply { arguments = bundleOf(QuickDepositDialog.ARG_MODEL to QuickDepositModel("5")) }
        dialog.showNow(activity.supportFragmentManager, "quick")
        val amount = dialog.requireView().requireViewById<EditText>(R.id.quick_deposit_amount)
        // The field starts from the model's amount, "5".
        assertEquals("5", amount.text.toString())
        amount.setText("0")
        dialog.onDepositClick()
        // A zero amount sends no transaction to the server.
        assertTrue(server.cashierTransactions.isEmpty())

        amount.setText("12.5")
        // This time the deposit goes through the button's click instead of a direct onDepositClick
        // call.
        dialog.requireView().requireViewById<View>(R.id.quick_deposit_button).performClick()
        val success = dialog.requireView().requireViewById<View>(R.id.quick_deposit_success)
        awaitMain { success.visibility == View.VISIBLE }
        // Exactly one transaction reached the server, and it is APPROVED.
        assertEquals(listOf("APPROVED"), server.cashierTransactions.values.toList())
    }
}
