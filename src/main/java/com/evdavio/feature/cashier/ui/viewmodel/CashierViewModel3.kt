package com.evdavio.feature.cashier.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cashier.CashierRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payments.PaymentModel
import paymentstate.PaymentMethodsUiState

/**
 * The saved payment methods screen's view model: loads the customer's methods on creation and on
 * [refresh]; a card's buttons set [paymentMethodToDelete] (its id) or [paymentMethodToUpdate] for
 * the screen's host to act on; [remove] removes a method on the server.
 */
class CashierViewModel3(@JvmField val repository: CashierRepository) : ViewModel() {

    private val state = MutableStateFlow<PaymentMethodsUiState>(PaymentMethodsUiState.LoadingState)
    val uiState: StateFlow<PaymentMethodsUiState> = state

    val paymentMethodToDelete = MutableStateFlow<String?>(null)
    val paymentMethodToUpdate = MutableStateFlow<PaymentModel?>(null)

    init {
        refresh()
    }

    fun refresh() {
        state.value = PaymentMethodsUiState.LoadingState
        viewModelScope.launch {
            state.value = try {
                PaymentMethodsUiState.ContentState(repository.paymentMethods())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PaymentMethodsUiState.ErrorState(e.message.orEmpty())
            }
        }
    }

    /** Removes the method [id] on the server and loads the methods again; a refusal or a failure shows the error. */
    fun remove(id: String) {
        state.value = PaymentMethodsUiState.LoadingState
        viewModelScope.launch {
            if (runCatching { repository.removePaymentMethod(id) }.getOrDefault(false)) refresh()
            else state.value = PaymentMethodsUiState.ErrorState("")
        }
    }
}
