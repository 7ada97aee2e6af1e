package offersui

import com.evdavio.feature.banners.domain.models.BannerItem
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
) {
    /** The banner header above the offers: the log-in banner, the wallet card (its [Image.url]) or promo banners. */
    sealed interface BannerState {
        data object LogIn : BannerState
        data class Image(val url: String) : BannerState
        data class Items(val items: List<BannerItem>) : BannerState
    }
}
