package com.evdavio.apiclient.data.models.account.sgp

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The safer-gambling portal: its cards in the server's order.
 */
class PortalResponseModel(val cards: List<PortalCardModel> = emptyList()) : StatusBaseModel()
