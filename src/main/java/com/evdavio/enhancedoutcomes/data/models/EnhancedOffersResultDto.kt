package com.evdavio.enhancedoutcomes.data.models

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome

/** The server's enhanced offers: each offer with the outcomes whose prices it enhances. */
data class EnhancedOffersResultDto(val offers: List<Offer>? = null) {
    /** One enhanced offer and its outcomes. */
    data class Offer(val enhancedOutcomes: List<EnhancedOutcome>? = null)
}
