/*
 * Draws one offer as a clickable details card in a ConstraintLayout, with a separate OfferRibbon
 * overlaid near its top-right corner. The offer's status string is parsed into a theme that
 * colours the card's own built-in ribbon. The overlay shows the offer's `ribbon` text and draws
 * nothing when that text is blank.
 */
package app.banner.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cards.OfferDetails
import com.evdavio.feature.offers.data.model.Offer
import com.evdavio.feature.offers.ui.model.OfferDetailsStatus

@Composable
internal fun OfferCard(
    modifier: Modifier = Modifier,
    data: Offer,
    onClick: (Offer) -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (detailsRef, ribbonRef) = createRefs()

        // The theme is parsed again on every recomposition. Its colours only style the ribbon
        // inside OfferDetails, never the overlay below.
        val theme = OfferDetailsStatus.parse(data.status)
        OfferDetails(
            modifier = Modifier
                .padding(8.dp)
                .clickable { onClick(data) }
                .constrainAs(detailsRef) {
                    top.linkTo(parent.top)
                },
            image = data.imageLink,
            ribbon = data.statusLabel,
            ribbonColor = theme.statusColor(),
            ribbonTextColor = theme.statusTextColor(),
            timeLeft = data.timeLeft,
            title = data.title,
            description = data.summary
        )

        // This is declared after OfferDetails, so it draws on top of the card. With an end margin
        // of 4dp against the card's 8dp padding, it sticks out 4dp past the card's right edge.
        OfferRibbon(
            modifier = Modifier.constrainAs(ribbonRef) {
                top.linkTo(parent.top, margin = 24.dp)
                end.linkTo(parent.end, margin = 4.dp)
            },
            text = data.ribbon
        )
    }
}
