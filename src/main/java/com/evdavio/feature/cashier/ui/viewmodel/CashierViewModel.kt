package com.evdavio.feature.cashier.ui.viewmodel

import android.net.Uri
import app.callbacks2.MainEvent
import app.model.CashierState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cashier.CashierRepository
import cashiermenu.CashierEvents
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The cashier screen's view model. A payment provider hands the customer back to the cashier with a
 * deep link that names the transaction ([TRANSACTION_ID]); the view model asks the server for its
 * status and posts it, after [CashierEvents.Loading], as [events].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CashierViewModel(
    @JvmField val repository: CashierRepository,
    @JvmField val getConfiguration: GetConfigurationWebView,
) : ViewModel() {

    val events = MutableLiveData<CashierEvents>()

    private val loads = MutableStateFlow(0)

    /** The codes screen's state: the codes list is loaded while the screen watches, and again on [MainEvent.LoadData]. */
    val uiState: StateFlow<CashierState> = loads.transformLatest {
        emit(CashierState.Loading)
        emit(try {
            CashierState.Loaded(repository.codes())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CashierState.Error(e.message.orEmpty())
        })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CashierState.Loading)

    /** The page of the code the customer chose on the codes screen, for the host to open. */
    val pageToOpen = MutableLiveData<String>()

    fun onEvent(event: MainEvent) {
        when (event) {
            MainEvent.LoadData -> loads.value++
            is MainEvent.OnItemClick -> event.url?.let { pageToOpen.value = it }
        }
    }

    /** The transaction last asked about, which [refresh] asks about again. */
    var transactionId: String? = null
        internal set

    /** Checks the transaction that [url] names; a link without one is ignored. */
    fun handleDeepLink(url: String?) {
        val id = url?.let { Uri.parse(it).getQueryParameter(TRANSACTION_ID) }
        if (!id.isNullOrBlank()) checkStatus(id)
    }

    /** Asks again for the status of the transaction last asked about, if any. */
    fun refresh() {
        transactionId?.let(::checkStatus)
    }

    private fun checkStatus(id: String) {
        events.value = CashierEvents.Loading
        viewModelScope.launch(block = transactionStatus(id))
    }

    companion object {
        /** The deep link's query parameter that names the transaction. */
        const val TRANSACTION_ID = "transactionId"
    }
}

/** Asks the server for the status of [transactionId] and posts the answer, or the failure, as the view model's event. */
fun CashierViewModel.transactionStatus(transactionId: String): suspend CoroutineScope.() -> Unit = {
    this@transactionStatus.transactionId = transactionId
    events.value = try {
        val answer = repository.transactionStatus(transactionId)
        CashierEvents.TransactionStatus(transactionId, answer.status)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CashierEvents.Error(e.message)
    }
}
