package com.evdavio.apiclient.data.models.offers

import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.offers.data.model.Offer

/** The bonus code the customer typed. */
data class BonusCodeRequestModel(val bonusCode: String)

/** The offers that an applied bonus code unlocks. */
class BonusCodeResultModel(val offers: List<Offer> = emptyList()) : StatusBaseModel()
