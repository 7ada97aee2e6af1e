package com.evdavio.apiclient.data.models.account.sgp

/** The portal's support organisations, in the server's order. */
class PortalSupportCards(val cards: List<PortalSupportCard> = emptyList())
