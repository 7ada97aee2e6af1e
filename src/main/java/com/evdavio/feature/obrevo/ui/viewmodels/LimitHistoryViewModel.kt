package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.converter.toLimitHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import portal.HistoryType

/**
 * The changes made to one kind of limit, from the server. The screen first lists the latest
 * [SHORT_HISTORY] of them, with a show-all button when there are more.
 */
class LimitHistoryViewModel(
    private val type: HistoryType,
    private val api: SaferGamblingPortalApiService.Limits = API.retrofit.create(SaferGamblingPortalApiService.Limits::class.java),
) : ViewModel() {

    private val _state = MutableStateFlow<HistoryState>(HistoryState.Loading)
    val state: StateFlow<HistoryState> = _state.asStateFlow()

    init {
        loadHistory(SHORT_HISTORY)
    }

    /** Loads the history; [count] caps the entries listed (null: all of them). */
    fun loadHistory(count: Int?) {
        _state.value = HistoryState.Loading
        viewModelScope.launch {
            _state.value = try {
                val response = api.getLimitHistory(type.name.lowercase())
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    HistoryState.Error(response.message())
                } else {
                    val history = body.toLimitHistory()
                    if (count == null || history !is HistoryState.Content || history.items.size <= count) history
                    else history.copy(items = history.items.take(count), showAllButton = true)
                }
            } catch (e: Exception) {
                HistoryState.Error(e.message.orEmpty())
            }
        }
    }

    private companion object {
        const val SHORT_HISTORY = 5
    }
}
