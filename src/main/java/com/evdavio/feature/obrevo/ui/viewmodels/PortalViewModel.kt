/*
 * Loads the gambling-support organisations once, when the view model is made, and exposes them as
 * a read-only state flow. The state starts as loading with no cards, and the single result
 * replaces it whole: the cards on success and an empty list on any failure, so loading ends either
 * way.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.providers.GamblingSupportUseCase
import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The gambling-support portal: the support organisations from the server, in its order. */
class PortalViewModel(
    private val gamblingSupportUseCase: GamblingSupportUseCase = GamblingSupportUseCase(
        GamblingSupportRepositoryImpl(API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java)),
    ),
) : ViewModel() {

    /** The organisations; [isLoading] until they came or failed (a failure leaves none). */
    data class PortalUiState(
        val supportCards: List<PortalSupportCard> = emptyList(),
        val isLoading: Boolean = true,
    )

    private val state = MutableStateFlow(PortalUiState())
    val uiState: StateFlow<PortalUiState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            val result = gamblingSupportUseCase.getSupportCards()
            // A result that is not a Success becomes null here, and orEmpty turns it into no
            // cards, so the screen shows an empty list rather than an error.
            state.value = PortalUiState((result as? ApiResult.Success)?.value.orEmpty(), isLoading = false)
        }
    }
}
