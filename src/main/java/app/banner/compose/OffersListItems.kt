@file:JvmName("OffersListItems")

package app.banner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import com.evdavio.feature.offers.R
import com.evdavio.feature.offers.data.model.Offer
import state.OffersUiState
import theme.LocalAppColors

/** The offers list's first item: the title with the number of offers. */
@Composable
fun OffersHeader(state: OffersUiState, onBonusCodeSubmit: (String) -> Unit) {
    OfferTitle(text = state.offers.size.toString(), enabled = true)
}

/** The pinned row above the offers: one tappable title per offer, scrolling sideways. */
@Composable
fun OffersStickyHeader(state: OffersUiState, onOfferSelected: (Offer) -> Unit) {
    Row(
        modifier = Modifier
            .testTag("offers_stickyHeader")
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .horizontalScroll(rememberScrollState())
    ) {
        state.offers.forEach { offer ->
            BodyText(
                text = offer.title,
                modifier = Modifier
                    .clickable { onOfferSelected(offer) }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}

/** The placeholder item shown instead of cards when there are no offers. */
@Composable
fun NoOffers() {
    BodyText(
        text = stringResource(R.string.offer_empty_state_text),
        modifier = Modifier
            .testTag("offers_noOffers")
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}

/** The bonus code input as a list item: the bonus code card over its own view model. */
@Composable
internal fun BonusCodeInput() {
    BonusCodeScreen()
}
