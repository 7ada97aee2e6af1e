/*
 * Fills a lazy list with a fixed order of sections. A plain header comes first, then a sticky
 * header, then the bonus-code input if positioned TOP. Next come either the offer cards or a
 * single placeholder, then the input if positioned BOTTOM, and finally a footer. Callers pass the
 * resulting function as a lazy list's content lambda.
 */
package app.banner.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.offers.components.OfferDetailsFooter as OffersFooter
import com.evdavio.feature.offers.data.model.BonusCodeInputPosition
import com.evdavio.feature.offers.data.model.Offer
import state.OffersUiState

class OffersLazyListBuilder(
    val state: OffersUiState,
    val onBonusCodeSubmit: Function1<String, Unit>,
    val onOfferSelected: Function1<Offer, Unit>,
    val onOfferClick: Function1<Offer, Unit>
) :
    Function1<LazyListScope, Unit> {
    /**
     * stickyHeader requires this opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            OffersHeader(state, onBonusCodeSubmit)
        }

        lazyListScope.stickyHeader {
            OffersStickyHeader(state, onOfferSelected)
        }

        // The input appears at most once. A position other than TOP or BOTTOM omits it entirely.
        if (state.bonusCodeInputPosition == BonusCodeInputPosition.TOP) {
            lazyListScope.item {
                BonusCodeInput()
            }
        }

        with(state.offers) {
            // An empty list yields exactly one NoOffers item. Otherwise each offer gets a card
            // keyed by its id, and two offers sharing an id make the lazy list throw.
            if (isEmpty()) lazyListScope.item {
                NoOffers()
            }
            else lazyListScope.items(this, key = { offer -> offer.id }) { offer ->
                OfferCard(data = offer, onClick = onOfferClick)
            }
        }

        if (state.bonusCodeInputPosition == BonusCodeInputPosition.BOTTOM) {
            lazyListScope.item {
                BonusCodeInput()
            }
        }

        lazyListScope.item {
            OffersFooter()
        }
    }

}
