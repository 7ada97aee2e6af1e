package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.offers.data.OffersRepository
import com.evdavio.feature.offers.data.model.Offer
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import offersui.OffersUiState

/**
 * The offers screen: loads the customer's offers (on creation and on every resume), opts in to an
 * offer, and closes once the customer goes on to deposit.
 */
class OffersViewModel(
    private val repository: OffersRepository,
    private val accountManager: AccountManagerProxy,
    private val rateTheApp: RateTheAppController,
) : ViewModel() {

    private val mutableState = MutableStateFlow(OffersUiState())
    val uiState: StateFlow<OffersUiState> = mutableState.asStateFlow()

    private var loadJob: Job? = null

    /** Makes the view model over the offers repository that [repository] gives. */
    fun interface Factory {
        fun create(repository: javax.inject.Provider<OffersRepository>): OffersViewModel
    }

    /** Loads the offers again; a load still running is replaced. The list shown stays until the answer comes. */
    fun refresh() {
        loadJob?.cancel()
        mutableState.update { it.copy(isLoading = true, isError = false) }
        loadJob = viewModelScope.launch {
            when (val result = repository.offers()) {
                is ApiResult.Success -> mutableState.update { it.copy(offers = result.value, isLoading = false) }
                is ApiResult.Failure -> mutableState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }

    fun onRefresh() = refresh()

    /** The customer picked an offer: they are opted in to it, and the list shows it taken. */
    fun onOfferSelected(offer: Offer) = optIn(offer, close = false)

    /** The offer's deposit button: opted in, the customer goes on to deposit. */
    fun onOfferOptIn(offer: Offer) = optIn(offer, close = true)

    /** Deposit without a bonus: nothing to opt in to. */
    fun onDepositSelected() = mutableState.update { it.copy(isClosed = true) }

    fun onOptInErrorDismissed() = mutableState.update { it.copy(message = null) }

    private fun optIn(offer: Offer, close: Boolean) {
        viewModelScope.launch {
            when (val result = repository.optIn(offer.id)) {
                is ApiResult.Success -> mutableState.update { it.copy(offers = result.value, isClosed = close) }
                is ApiResult.Failure -> mutableState.update { it.copy(message = result.error.message.orEmpty()) }
            }
        }
    }
}
