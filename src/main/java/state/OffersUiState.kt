package state

import com.evdavio.feature.offers.data.model.BonusCodeInputPosition
import com.evdavio.feature.offers.data.model.Offer

/** What the offers list draws: its offer cards and where the bonus code input goes. */
data class OffersUiState(
    val offers: List<Offer> = emptyList(),
    val bonusCodeInputPosition: BonusCodeInputPosition = BonusCodeInputPosition.NONE,
)
