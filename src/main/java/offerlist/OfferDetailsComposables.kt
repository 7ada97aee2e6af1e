@file:JvmName("OfferDetailsComposables")

package offerlist

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.offers.components.OfferCard
import com.evdavio.feature.offers.data.model.Offer
import com.evdavio.feature.offers.ui.model.OfferDetailsStatus

/** The [offer] as a details card (image, status in its colours, time left, title and summary); a tap hands it to [onClick]. */
@Composable
fun OfferDetailsItem(modifier: Modifier, onClick: (Offer) -> Unit, offer: Offer) {
    val status = OfferDetailsStatus.parse(offer.status)
    OfferCard(
        modifier = modifier.testTag("offers_detailsItem").clickable { onClick(offer) },
        imageLink = offer.imageLink,
        statusLabel = offer.statusLabel,
        statusColor = status.statusColor(),
        statusInfoColor = status.statusInfoColor(),
        timeLeft = offer.timeLeft,
        title = offer.title,
        summary = offer.summary,
    ) {}
}
