package com.evdavio.feature.offers.data.model

/**
 * A filter chip of the offers list; the active ones narrow the list.
 */
data class OfferFilter(val name: String, val isActive: Boolean = false)
