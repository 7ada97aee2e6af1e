package com.evdavio.feature.evtavio.domain.models.evtavio

import com.evdavio.core.api.models.StatusBaseModel

/** The server's texts for bets whose payout is pending, by key code. */
class PendingPayoutTranslationsMapModel(val result: Map<String, String> = emptyMap()) : StatusBaseModel()
