package com.evdavio.pgate.data.models

/** A time-out update pushed for the user: its period, its state and when it ends (epoch ms). */
data class PushGatewayTimeoutModel(
    val expirationDate: Long,
    val status: TimeoutStatus,
    val periodId: Long,
)
