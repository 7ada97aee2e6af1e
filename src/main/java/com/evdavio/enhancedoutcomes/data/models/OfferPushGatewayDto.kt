package com.evdavio.enhancedoutcomes.data.models

/** The push gateway's message about enhanced offers: which outcomes' offers are open ([EnhancedOutcomeUpdate.active]). */
data class OfferPushGatewayDto(val enhancedOutcomes: List<EnhancedOutcomeUpdate> = emptyList()) {
    data class EnhancedOutcomeUpdate(val outcomeId: Long, val active: Boolean)
}
