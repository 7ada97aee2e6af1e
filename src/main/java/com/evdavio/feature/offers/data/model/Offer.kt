package com.evdavio.feature.offers.data.model

/**
 * One card of the offers list. [id] keys the list, so it is unique; a blank [ribbon] shows no
 * corner ribbon.
 */
data class Offer(
    val id: String,
    val title: String,
    val summary: String,
    val imageLink: String,
    val ribbon: String,
    val status: String,
    val statusLabel: String,
    val timeLeft: String,
)
