package com.evdavio.feature.cashier.ui.presenters

import com.evdavio.feature.account.ui.presentation.views.fragments.QuickDepositView
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.data.api.models.QuickDepositRequest
import coroutine.ScopedPresenter
import deposit.DepositAmountFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import mvp.MvpView
import timber.log.Timber

/**
 * The quick deposit's presenter: the amount the customer has typed ([state]) and its deposit with the
 * customer's saved payment method ([deposit]). Its data is the screen it drives.
 */
class QuickDepositPresenter(private val service: CashierApiService, amount: String) : ScopedPresenter<QuickDepositView>() {

    val state = MutableStateFlow(State(amount))

    /** The screen, while one is shown. */
    val quickDepositView: QuickDepositView? get() = data

    val view: MvpView? get() = data

    /** Makes the Google Pay request for the amount when the customer pays with Google Pay. */
    val paymentRequestFactory = GPayRequestFactory()

    fun withAmount(amount: String, current: State): State = current.copy(amount = amount)

    /** A deposit needs an amount above zero. */
    fun canDeposit(): Boolean = DepositAmountFormatter.toRequestAmount(state.value.amount).toBigDecimal().signum() > 0

    /** Deposits the typed amount; false when the server refuses it or can't be reached. */
    suspend fun deposit(): Boolean = try {
        service.quickDeposit(QuickDepositRequest(DepositAmountFormatter.toRequestAmount(state.value.amount)))
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.d(e, "Quick deposit refused")
        false
    }

    data class State(val amount: String)
}
