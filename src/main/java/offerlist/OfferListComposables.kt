package offerlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.compose.OfferCard
import com.evdavio.feature.offers.data.model.Offer

/** One entry of the offers list: the [offer]'s card; a tap hands the offer to [onClick]. */
@Composable
fun OfferList(modifier: Modifier, onClick: (Offer) -> Unit, offer: Offer) {
    OfferCard(modifier, offer, onClick)
}
