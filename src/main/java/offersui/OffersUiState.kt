package offersui

import offers.OffersState

/**
 * The offers screen: the list, whether it is loading, whether the last load failed, the opt-in
 * refusal to show ([message], null when none) and whether the screen is done ([isClosed]).
 */
data class OffersUiState(
    val offers: OffersState = OffersState(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val message: String? = null,
    val isClosed: Boolean = false,
)
