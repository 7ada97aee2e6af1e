package com.evdavio.apiclient.data.models.offers

import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.offers.data.model.Offer

/** The customer's offers and the title the list shows them under. */
class OffersListModel(val title: String = "", val offers: List<Offer> = emptyList()) : StatusBaseModel()
