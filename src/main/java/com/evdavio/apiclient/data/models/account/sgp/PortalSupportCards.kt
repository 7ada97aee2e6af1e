package com.evdavio.apiclient.data.models.account.sgp

import com.evdavio.core.api.models.StatusBaseModel

/** The portal's support organisations, in the server's order. */
class PortalSupportCards(val cards: List<PortalSupportCard> = emptyList()) : StatusBaseModel()
