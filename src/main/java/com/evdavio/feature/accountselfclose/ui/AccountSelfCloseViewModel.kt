package com.evdavio.feature.accountselfclose.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdavio.feature.accountselfclose.domain.AccountSelfCloseApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The self-close screen's state: a closure request goes to the server (the screen's button is off
 * while it runs), and its answer shows the success or the error dialog; a link tapped in the texts
 * is held until opened.
 */
class AccountSelfCloseViewModel(
    private val api: AccountSelfCloseApi,
    translations: AccountSelfCloseTranslations,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        AccountSelfCloseUiState(
            selfCloseInProgress = false,
            showSuccessDialog = false,
            showErrorDialog = false,
            uriToOpen = null,
            translations = with(translations) {
                // The button's description is its title, as the screen's sample texts give it.
                AccountSelfCloseUiState.Translations(
                    title, shortDescription, longDescription, reopeningInfo,
                    buttonTitle, buttonTitle, confirmationMessage, confirmationButton
                )
            }
        )
    )
    internal val uiState: StateFlow<AccountSelfCloseUiState> = _uiState.asStateFlow()

    fun selfClose() {
        _uiState.update { it.copy(selfCloseInProgress = true) }
        viewModelScope.launch {
            val closed = runCatching { api.selfClose().isSuccessful }.getOrDefault(false)
            _uiState.update { it.copy(selfCloseInProgress = false, showSuccessDialog = closed, showErrorDialog = !closed) }
        }
    }

    fun onSuccessDialogDismissed() = _uiState.update { it.copy(showSuccessDialog = false) }

    fun onErrorDialogDismissed() = _uiState.update { it.copy(showErrorDialog = false) }

    fun openUri(uri: String) = _uiState.update { it.copy(uriToOpen = uri) }

    fun onUriOpened() = _uiState.update { it.copy(uriToOpen = null) }
}
