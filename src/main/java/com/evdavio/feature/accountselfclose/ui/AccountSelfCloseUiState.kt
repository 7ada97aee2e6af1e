/*
 * Holds everything the self-closure screen draws: an in-progress flag, two dialog flags, a pending
 * link and the texts. The screen reads these but never changes them.
 */
package com.evdavio.feature.accountselfclose.ui

internal data class AccountSelfCloseUiState(
    val selfCloseInProgress: Boolean,
    val showSuccessDialog: Boolean,
    val showErrorDialog: Boolean,
    val uriToOpen: String?,
    val translations: Translations
) {
    data class Translations(
        val title: String,
        val shortDescription: String,
        val longDescription: String,
        val reopeningInfo: String,
        val buttonTitle: String,
        val buttonDescription: String,
        val confirmationMessage: String,
        val confirmationButton: String
    )
}
