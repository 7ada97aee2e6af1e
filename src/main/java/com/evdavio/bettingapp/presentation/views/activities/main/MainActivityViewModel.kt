package com.evdavio.bettingapp.presentation.views.activities.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.api.models.NetworkConnectionException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import topnavigation.TopNavigationUseCase

/** The main screen's state: the server's items for its top navigation tabs, and the network failures to tell the user about. */
class MainActivityViewModel(private val topNavigationUseCase: TopNavigationUseCase) : ViewModel() {

    private val mutableTopNavigation = MutableStateFlow<List<NavigationItem>>(emptyList())
    val topNavigation: StateFlow<List<NavigationItem>> = mutableTopNavigation

    private val networkErrorChannel = Channel<NetworkConnectionException>(Channel.UNLIMITED)
    val networkErrors = networkErrorChannel.receiveAsFlow()

    /** A failure keeps the tabs shown so far; only a lost connection is reported, a server error is logged. */
    fun loadTopNavigation() {
        viewModelScope.launch {
            runCatching { topNavigationUseCase() }
                .onSuccess { mutableTopNavigation.value = it }
                .onFailure { error ->
                    Timber.e(error)
                    if (error is NetworkConnectionException) networkErrorChannel.trySend(error)
                }
        }
    }
}
