/*
 * Wires a CashierFragment to a CashierPresenter whose UpdateConfigInteractor calls a local
 * AppServer through Retrofit, then submits two payment configurations. PAYPAL is not among the
 * server's payment methods, so the inputs lock while the request runs, unlock afterwards, and the
 * server's reason appears as a toast. VISA with 25.50 is stored on the server as a method and
 * BigDecimal pair, confirmed in an alert dialog with the cashier_payment_config_updated message,
 * and the dialog closes on its positive button.
 */
package com.evdavio.feature.cashier.ui.views.fragments

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cashier.presenter.CashierPresenter
import appserver.AppServer
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.interactors.UpdateConfigInteractor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.awaitMain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CashierFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aRefusedConfigurationShowsTheServersReasonAndASavedOneIsConfirmed() {
        // Only VISA is made available, so PAYPAL below is refused.
        server.paymentMethods += "VISA"
        val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(CashierApiService::class.java)
        val fragment = CashierFragment().apply { presenter = CashierPresenter(AccountManagerProxy(), UpdateConfigInteractor(service)) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.methodInput.setText("PAYPAL")
        fragment.amountInput.setText("10")
        fragment.confirmButton.performClick()
        // Checked before any waiting, so it sees the state the click sets at once.
        assertFalse(fragment.amountInput.isEnabled)
        awaitMain { fragment.amountInput.isEnabled }
        assertEquals("The payment method is not available", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.confirmButton.isEnabled && fragment.methodInput.isEnabled)

        fragment.methodInput.setText("VISA")
        fragment.amountInput.setText("25.50")
        fragment.confirmButton.performClick()
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.cashier_payment_config_updated), shadowOf(dialog).message.toString())
        // BigDecimal equality compares scale, so the stored amount must keep "25.50" with two
        // decimals; 25.5 would not match.
        assertEquals("VISA" to "25.50".toBigDecimal(), server.paymentConfiguration)
        assertTrue(fragment.cancelButton.isEnabled)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idled so the positive button's effect on the dialog has run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
