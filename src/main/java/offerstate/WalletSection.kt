package offerstate

import com.evdavio.feature.offers.data.model.Offer
import com.evdavio.feature.offers.data.model.Wallet

/** The offers page's wallet part: the [wager] still to play through (none when null) and the [offers] held in the wallet. */
data class WalletSection(val wager: Wallet.Wager?, val offers: List<Offer>)
