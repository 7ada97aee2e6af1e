package com.evdavio.apiclient.data.models.account.sgp

/**
 * The safer-gambling portal: its cards in the server's order.
 */
class PortalResponseModel(val cards: List<PortalCardModel> = emptyList())
