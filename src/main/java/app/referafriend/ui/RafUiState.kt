package app.referafriend.ui

import app.referafriend.model.QrCodeHolder

/** What the refer-a-friend screen shows: a spinner, the error line, or the content. */
sealed interface RafUiState {
    object Loading : RafUiState
    object Error : RafUiState
    data class Content(val data: QrCodeHolder) : RafUiState
}
