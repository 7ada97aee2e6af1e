/*
 * Drives the Compose time-out screen from events: Init loads the portal's time-out content,
 * choosing a period and typing a password update the state, and the period button opens a
 * confirmation whose positive answer sends the time-out request. The loaded content and its
 * non-null options are kept in fields beside the state flow, because later steps look up the
 * chosen period by its title among those options and read the confirmation and success texts from
 * the content. Events that arrive before a load succeeds find no options or content, so they
 * change only the password or the panel flags.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.bettingapp.R
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import portal.PortalItem
import portal.TimeoutContent
import portal.TimeoutCredentials
import portal.TimeoutOption

/**
 * The Compose time-out screen's state: the periods and texts from the portal, the period chosen and
 * the password typed, the confirmation panel, and the request that starts the time-out. By default
 * its repository is made as the time-out module makes it, over the app's shared connections.
 */
class TimeOutFragmentModel(
    private val repository: TimeoutRepositoryImpl = TimeoutRepositoryImpl(
        API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java),
        PushGatewayTimeoutService(API.pushGatewayService),
    ),
) : ViewModel() {

    private val state = MutableStateFlow(TimeOutUiState())
    val uiState: StateFlow<TimeOutUiState> = state.asStateFlow()

    /**
     * Null until a load succeeds; confirm returns early while it is null, and the success text
     * falls back to empty.
     */
    private var content: TimeoutContent? = null
    /**
     * Null entries of the loaded options are dropped, so the titles here match the slider items
     * one to one.
     */
    private var options: List<TimeoutOption> = emptyList()

    fun handleEvent(event: TimeOutEvent) {
        when (event) {
            // Each Init loads again and clears the error flag first, so it also works as a retry
            // after a failed load.
            TimeOutEvent.Init -> load()
            is TimeOutEvent.ItemSelected -> select(options.firstOrNull { it.title == event.item.label })
            is TimeOutEvent.OptionSelected -> select(options.firstOrNull { it.title == event.option })
            is TimeOutEvent.OnChangeDurationPassword -> state.update { it.copy(password = event.password) }
            TimeOutEvent.OnClickTimeoutPeriod -> confirm()
            TimeOutEvent.HowDoesItWork -> state.update { it.copy(isHowDoesItWorkVisible = !it.isHowDoesItWorkVisible) }
            // The confirmation's positive answer, or the error panel's retry: both send the request.
            TimeOutEvent.Primary -> if (state.value.showConfirmation || state.value.showError) request()
            // Closes whichever panel is open and keeps the chosen period and the password.
            TimeOutEvent.Secondary -> state.update { it.copy(showConfirmation = false, showError = false) }
            // Contact-us and the push gateway's time-out updates are the host's to handle.
            TimeOutEvent.ContactUs, TimeOutEvent.Triggered, TimeOutEvent.Timeout -> Unit
        }
    }

    private fun load() {
        state.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            when (val result = repository.getTimeoutContent()) {
                is ApiResult.Success -> {
                    val loaded = result.value
                    content = loaded
                    options = loaded.options.filterNotNull()
                    state.update {
                        it.copy(
                            isLoading = false,
                            statusRes = R.string.timeout_status_inactive,
                            showPeriodSelection = true,
                            sliderItems = options.map { option -> PortalItem(option.title) },
                            buttonText = loaded.buttonTextDefault,
                            text = loaded.passwordHint,
                            description = loaded.features.title,
                            featureTitle = listOf(loaded.features.footer),
                            featureItems = loaded.features.items,
                            howDoesItWorkText = loaded.howDoesItWork,
                        )
                    }
                }
                is ApiResult.Failure -> state.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }

    private fun select(option: TimeoutOption?) {
        // An item or option whose title matches no loaded option is ignored.
        option ?: return
        state.update {
            it.copy(showSelectedPeriod = true, selectedPeriod = PortalItem(option.title), description = option.description)
        }
    }

    /** Title, the period chosen, the message and the positive button's text, as the panel shows them. */
    private fun confirm() {
        val confirmation = content?.confirmation ?: return
        // The period shown is the last one selected; with none selected yet it is the default
        // empty label.
        val period = state.value.selectedPeriod.label
        state.update {
            it.copy(
                showConfirmation = true,
                showError = false,
                confirmationTexts = listOf(confirmation.title, period, confirmation.message, confirmation.positiveButton),
            )
        }
    }

    private fun request() {
        val current = state.value
        // The option is found again by its title, so a period that is not in the loaded list stops
        // the request with no loading shown.
        val option = options.firstOrNull { it.title == current.selectedPeriod.label } ?: return
        // Both panels close and loading shows before the call, so a second Primary finds no panel
        // open and sends nothing.
        state.update { it.copy(showConfirmation = false, showError = false, isLoading = true) }
        viewModelScope.launch {
            when (val result = repository.requestTimeout(TimeoutCredentials(option.periodId, current.password))) {
                is ApiResult.Success -> state.update {
                    // An active time-out shows the active status and any other success shows
                    // pending; the period selection hides and the password is cleared.
                    it.copy(
                        isLoading = false,
                        statusRes = if (result.value.active) R.string.timeout_status_active else R.string.timeout_status_pending,
                        showPeriodSelection = false,
                        password = "",
                        description = content?.successfulTimeoutText.orEmpty(),
                    )
                }
                is ApiResult.Failure -> state.update {
                    // The period and the password stay in the state, so the error panel's Primary
                    // sends the same request again.
                    it.copy(isLoading = false, showError = true, errorMessage = result.error.message.orEmpty())
                }
            }
        }
    }
}
