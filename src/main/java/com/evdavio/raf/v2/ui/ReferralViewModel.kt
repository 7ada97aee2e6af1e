package com.evdavio.raf.v2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import app.referral.state.SortingMethodState
import app.referral.ui.ReferralCardState
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.raf.v2.data.RafRepository
import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.ReferralDetails
import com.evdavio.raf.v2.data.model.SortingMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * The referrals, under the one name that both of their screens give it: one referral's row (its
 * first constructor; [uiState], [onToggleExpand]) and the list of every referral (its second;
 * [state], [onRefresh], [onSortingChange], [onToggleSortingOrder]).
 */
class ReferralViewModel private constructor(
    referral: Referral?,
    private val loadReferralDetails: suspend (String) -> ApiResult<ReferralDetails, ErrorResponse>,
    private val dispatchers: CoroutineDispatcher,
    private val repository: RafRepository?,
) : ViewModel() {

    /**
     * One referral's row: expanding it loads the referral's rewards once, on [dispatchers]. A failed
     * load leaves the row empty; collapsing and expanding it again retries.
     */
    constructor(
        referral: Referral,
        loadReferralDetails: suspend (String) -> ApiResult<ReferralDetails, ErrorResponse>,
        dispatchers: CoroutineDispatcher,
    ) : this(referral, loadReferralDetails, dispatchers, null)

    /**
     * The list of every referral from [repository], newest registration first until the customer
     * picks another order; a failed load keeps the rows shown before.
     */
    constructor(repository: RafRepository, dispatchers: CoroutineDispatcher) :
        this(null, repository::referralDetails, dispatchers, repository) {
        onRefresh()
    }

    private val mutableState by lazy { MutableStateFlow(ReferralCardState(referral!!)) }
    val uiState: StateFlow<ReferralCardState> by lazy { mutableState.asStateFlow() }

    fun onToggleExpand() {
        val state = mutableState.updateAndGet { it.copy(isExpanded = !it.isExpanded) }
        if (!state.isExpanded || state.details != null || state.isLoading) return
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatchers) {
            val details = (loadReferralDetails(state.referral.id) as? ApiResult.Success)?.value
            mutableState.update { it.copy(isLoading = false, details = details) }
        }
    }

    private val listState = MutableStateFlow(SortingMethodState())
    val state: StateFlow<SortingMethodState> = listState.asStateFlow()

    private var sorting = SortingMethodState.Sorting(SortingMethod.REGISTRATION_DATE, isDescending = true)
    private var loading: Job? = null

    fun onRefresh() {
        val repository = repository ?: return
        val sorting = sorting
        loading?.cancel()
        loading = viewModelScope.launch(dispatchers) {
            val list = (repository.referrals(sorting.method, sorting.isDescending) as? ApiResult.Success)?.value
            listState.update {
                if (list == null) it.copy(sorting = sorting) else SortingMethodState(list.totalFriends, sorting, list.referrals)
            }
        }
    }

    fun onSortingChange(method: SortingMethod) {
        sorting = sorting.copy(method = method)
        onRefresh()
    }

    fun onToggleSortingOrder() {
        sorting = sorting.copy(isDescending = !sorting.isDescending)
        onRefresh()
    }

    /** Makes the refer-a-friend view model; the app component hands one out. */
    interface Factory
}
