package enhancedoffers

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.enhancedoutcomes.PushGatewayEnhancedOutcomes

/** The betslip's enhanced offers: loaded by [getEnhancedOffers], their prices kept live by the push gateway, for the signed-in account. */
class EnhancedOffersPresenter(
    val getEnhancedOffers: GetEnhancedOffers,
    val pushGatewayEnhancedOutcomes: PushGatewayEnhancedOutcomes,
    val accountManager: AccountManagerProxy,
)
