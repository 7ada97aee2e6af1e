package com.evdavio.raf.v2.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import com.evdavio.raf.v2.data.RafRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.ContactUsNavigation
import uistate.RafUiState

/**
 * The refer-a-friend screen: loads the campaign from [repository]; a customer who may not refer
 * is sent to contact us.
 */
class RafViewModel(
    private val repository: RafRepository,
    private val contactUs: ContactUsNavigation,
) : ViewModel() {

    private val mutableState = MutableStateFlow<RafUiState>(RafUiState.Loading)
    val state: StateFlow<RafUiState> = mutableState.asStateFlow()

    private var loading: Job? = null

    fun start() = load()

    fun onRefresh() = load()

    fun onContactUs() = contactUs.launchContactUs()

    /** A new load replaces one still running. */
    private fun load() {
        loading?.cancel()
        mutableState.value = RafUiState.Loading
        loading = viewModelScope.launch {
            mutableState.value = when (val result = repository.launch()) {
                is ApiResult.Success -> RafUiState.Content(result.value)
                is ApiResult.Failure -> RafUiState.Error
            }
        }
    }
}
