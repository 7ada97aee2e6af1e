/*
 * Chooses the body of the offer screen from OfferState by checking for an error, then for an empty
 * result, then for a loaded offer, and draws nothing when none of these holds.
 */
package app.offers.compose

import com.evdavio.feature.offers.data.model.OfferDetails
import mvi.OfferState
import offerviews.OffersError

@androidx.compose.runtime.Composable
internal fun OfferSwipeContent(
    state: OfferState,
    onRetry: () -> Unit,
    onRequestAllOffers: () -> Unit,
    onCtaClick: (OfferDetails.Step.Cta) -> Unit,
) {
    // The order matters here: an error state wins even if an offer is also present.
    when {
        state.isError -> OffersError(onRetry = onRetry)
        state.isEmpty -> EmptyOffersContent(onRequestAllOffers = onRequestAllOffers)
        state.offer != null -> OfferDetailsContent(data = state.offer, onCtaButtonClick = onCtaClick)
    }
}
