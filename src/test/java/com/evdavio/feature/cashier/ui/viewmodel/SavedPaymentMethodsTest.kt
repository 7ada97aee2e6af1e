/*
 * Builds a CashierViewModel3 over a CashierRepository that calls the local AppServer through
 * Retrofit, waits until its ui state leaves LoadingState, and checks that the saved methods map
 * into PaymentModel items. It then feeds the items to PaymentMethodActionHandler: DELETE on the
 * entry with no id leaves paymentMethodToDelete null, DELETE on the card sets it to "c1", and
 * MODIFY sets paymentMethodToUpdate to the card item.
 */
package com.evdavio.feature.cashier.ui.viewmodel

import app.callbacks2.PaymentAction
import app.callbacks2.PaymentMethodActionHandler
import appserver.AppServer
import cashier.CashierRepository
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.PaymentModel
import paymentstate.PaymentMethodsUiState
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class SavedPaymentMethodsTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSavedMethodsLoadAndACardsButtonsMarkItForDeletionOrUpdate() {
        server.savedPaymentMethods = listOf(
            mapOf("id" to "c1", "title" to "Visa", "subtitle" to "**** 4242", "cardInfo" to "12/29"),
            mapOf("title" to "Wallet"),
        )
        val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(CashierApiService::class.java)
        val viewModel = CashierViewModel3(CashierRepository(service))
        awaitMain { viewModel.uiState.value !is PaymentMethodsUiState.LoadingState }
        val items = (viewModel.uiState.value as PaymentMethodsUiState.ContentState).items
        // PaymentModel(title = "Wallet") leaves the other fields at their defaults, which the
        // mapped wallet entry must equal.
        assertEquals(listOf(PaymentModel("c1", "Visa", "**** 4242", "12/29"), PaymentModel(title = "Wallet")), items)

        val handler = PaymentMethodActionHandler(viewModel)
        handler(items[1], PaymentAction.DELETE)
        assertNull(viewModel.paymentMethodToDelete.value)
        handler(items[0], PaymentAction.DELETE)
        assertEquals("c1", viewModel.paymentMethodToDelete.value)
        handler(items[0], PaymentAction.MODIFY)
        assertEquals(items[0], viewModel.paymentMethodToUpdate.value)
    }
}
