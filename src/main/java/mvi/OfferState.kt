package mvi

import com.evdavio.feature.offers.data.model.OfferDetails

/**
 * The offer page's state: the [offer] once loaded, [isRefreshing] while a pull to refresh runs,
 * [isError] when loading failed, [isEmpty] when there is no offer to show, [error] the text of a
 * failed action (blank for the default) and [showStepIndicator] when a step could not be taken.
 */
data class OfferState(
    val offer: OfferDetails? = null,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
    val error: String? = null,
    val showStepIndicator: Boolean = false,
)
