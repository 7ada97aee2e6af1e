package com.evdavio.feature.evtavio.domain.models.evtavio

/** The texts shown for a bet whose payout is pending, by key code. */
class PendingPayoutTranslation(val texts: Map<String, String>)
