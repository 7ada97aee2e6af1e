package com.evdavio.apiclient.data.models.evtavio.calculate

import com.evdavio.core.api.models.StatusBaseModel
import java.math.BigDecimal

/** The cash-out value the server offers for a bet; null when the bet cannot be cashed out now. */
class CashoutCalculateResponse(val betId: String = "", val value: BigDecimal? = null) : StatusBaseModel()
