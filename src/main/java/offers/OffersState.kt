package offers

import com.evdavio.feature.offers.data.model.Offer

/** The offers list as the server gives it: the list's [title] and the customer's offers. */
data class OffersState(
    val title: String = "",
    val list: List<Offer> = emptyList(),
)
