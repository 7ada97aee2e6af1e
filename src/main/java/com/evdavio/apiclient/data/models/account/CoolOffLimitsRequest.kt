package com.evdavio.apiclient.data.models.account

/**
 * Confirms or declines the pending (cooling-off) limit [limitId].
 */
class CoolOffLimitsRequest(
    val limitId: Long,
    val confirmed: Boolean,
)
