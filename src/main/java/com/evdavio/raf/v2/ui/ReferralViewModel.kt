package com.evdavio.raf.v2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import app.referral.ui.ReferralCardState
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.ReferralDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * One referral's row: expanding it loads the referral's rewards once, on [dispatchers]. A failed
 * load leaves the row empty; collapsing and expanding it again retries.
 */
class ReferralViewModel(
    referral: Referral,
    private val loadReferralDetails: suspend (String) -> ApiResult<ReferralDetails, ErrorResponse>,
    private val dispatchers: CoroutineDispatcher,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ReferralCardState(referral))
    val uiState: StateFlow<ReferralCardState> = mutableState.asStateFlow()

    fun onToggleExpand() {
        val state = mutableState.updateAndGet { it.copy(isExpanded = !it.isExpanded) }
        if (!state.isExpanded || state.details != null || state.isLoading) return
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatchers) {
            val details = (loadReferralDetails(state.referral.id) as? ApiResult.Success)?.value
            mutableState.update { it.copy(isLoading = false, details = details) }
        }
    }
}
