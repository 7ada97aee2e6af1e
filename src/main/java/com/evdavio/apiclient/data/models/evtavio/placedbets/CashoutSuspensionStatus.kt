package com.evdavio.apiclient.data.models.evtavio.placedbets

/** Why cash-out is not offered on a bet. */
enum class CashoutSuspensionStatus {
    CASHOUT_DISABLED,
    EVENT_OR_MARKET_SUSPENDED,
    LEG_HAS_SP_PRICE,
    LEG_LOST,
    LEG_NOT_CASHOUT_ENABLED,
    LEG_NOT_TRADED_LIVE,
    NO_ACTIVE_LEGS,
    OFFER_TOO_SMALL,
    SUSPENDED_DUE_PROMO_FUNDS,
    UNKNOWN,
}
