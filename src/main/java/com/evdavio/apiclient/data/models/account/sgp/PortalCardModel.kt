package com.evdavio.apiclient.data.models.account.sgp

/**
 * One card of the safer-gambling portal, found by its [name].
 */
class PortalCardModel(
    val name: String? = null,
    val longDescription: String? = null,
    val title: String? = null,
    val description: String? = null,
    /** Which tool the card opens (a portal card's route, e.g. "time_out"). */
    val cardType: String? = null,
)
