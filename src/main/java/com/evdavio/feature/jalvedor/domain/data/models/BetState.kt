package com.evdavio.feature.jalvedor.domain.data.models

/**
 * Where a bet stands on the way to being placed. The mini betslip picks its button text by
 * ordinal (0 to 15), so the order is part of the contract.
 */
enum class BetState {
    EMPTY_STAKE,
    NOT_AVAILABLE,
    USER_LOGGED_OUT,
    SUSPENDED,
    PRICE_CHANGED,
    MAX_STAKE_EXCEEDED,
    INSUFFICIENT_FUNDS,
    LINE_CHANGED,
    PLACING_BET,
    REFRESHING,
    PLACE_BET_ERROR_WHILE_PLACING,
    PRICE_CHANGED_WHILE_PLACING,
    SUSPENDED_WHILE_PLACING,
    PLACE_BET_ERROR,
    PLACING_BET_DELAYED,
    READY,
}
