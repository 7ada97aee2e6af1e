package com.evdavio.pgate.data.models

/** A deposit-limit change pushed to the user: whether it still waits, its amount and period. */
data class PushGatewayDepositLimitConfirmation(
    val pending: Boolean = false,
    val amount: Double? = null,
    val period: PushGatewayDepositLimitPeriod? = null,
)
