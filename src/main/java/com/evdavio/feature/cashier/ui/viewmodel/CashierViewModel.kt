package com.evdavio.feature.cashier.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cashier.CashierRepository
import cashiermenu.CashierEvents
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cashier screen's view model. A payment provider hands the customer back to the cashier with a
 * deep link that names the transaction ([TRANSACTION_ID]); the view model asks the server for its
 * status and posts it, after [CashierEvents.Loading], as [events].
 */
class CashierViewModel(
    @JvmField val repository: CashierRepository,
    @JvmField val getConfiguration: GetConfigurationWebView,
) : ViewModel() {

    val events = MutableLiveData<CashierEvents>()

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
