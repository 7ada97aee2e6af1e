package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.providers.GamblingSupportUseCase
import app.navigation.AnalyticsTracker
import app.ui.messages.CustomNotification
import apiresult.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The gambling-support page shown before an account is closed: the support organisations from the
 * server, and the customer's request to go on with the closure, which the host screen takes from
 * [closureRequests].
 */
class AccountClosureViewModel(
    private val gamblingSupportUseCase: GamblingSupportUseCase,
    private val customNotification: CustomNotification,
    val navigator: AnalyticsTracker,
) : ViewModel() {

    private val _state = MutableStateFlow(SupportListState())
    val state: StateFlow<SupportListState> = _state.asStateFlow()

    /** Kept until the host takes them, so a request made before it collects is not lost. */
    private val requests = Channel<Unit>(Channel.BUFFERED)
    val closureRequests: Flow<Unit> = requests.receiveAsFlow()

    init {
        viewModelScope.launch {
            when (val result = gamblingSupportUseCase.getSupportCards()) {
                is ApiResult.Success -> _state.value = SupportListState(result.value, isLoading = false)
                is ApiResult.Failure -> {
                    _state.value = SupportListState(isLoading = false)
                    result.error.message?.let(customNotification::showShortToast)
                }
            }
        }
    }

    fun onEvent(event: AccountClosureEvent) {
        when (event) {
            AccountClosureEvent.Requested -> requests.trySend(Unit)
        }
    }
}
