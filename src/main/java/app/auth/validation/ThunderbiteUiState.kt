/*
 * Immutable snapshot of the screen, starting in loading with an empty game id and link so the
 * spinner shows first.
 */
package app.auth.validation

data class ThunderbiteUiState(
    val error: Boolean = false,
    val gameId: String = "",
    val loading: Boolean = true,
    val thunderbiteLink: String = "",
    val isInfoVisible: Boolean = false,
    val isConfirmationVisible: Boolean = false,
)
