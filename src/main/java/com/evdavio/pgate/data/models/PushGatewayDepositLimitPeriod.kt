package com.evdavio.pgate.data.models

/** The period of a deposit limit, as the user reads it. */
data class PushGatewayDepositLimitPeriod(val description: String)
