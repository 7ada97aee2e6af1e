package com.evdavio.apiclient.data.models.account.sgp

/**
 * One card of the safer-gambling portal, found by its [name].
 */
class PortalCardModel(
    val name: String? = null,
    val longDescription: String? = null,
)
