package enhancedoffers

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.enhancedoutcomes.PushGatewayEnhancedOutcomes

/** The betslip's enhanced offers: loaded by [getEnhancedOffers], their prices kept live by the push gateway, for the signed-in account. */
class EnhancedOffersPresenter(
    val getEnhancedOffers: GetEnhancedOffers,
    val pushGatewayEnhancedOutcomes: PushGatewayEnhancedOutcomes,
    val accountManager: AccountManagerProxy,
) {
    /** The outcomes the loaded offers enhance, from the last answer. */
    val enhancedOutcomes = mutableListOf<EnhancedOutcome>()
}
