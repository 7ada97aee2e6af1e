/*
 * Result stays null when the server sends no list.
 */
package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The limits waiting out their cooling-off period.
 */
class CoolOffPendingLimitsResponse(val result: List<PendingLimit>? = null) : StatusBaseModel() {
    /**
     * Missing numeric fields default to 0 and type to an empty string, while period and amounts
     * stay null.
     */
    class PendingLimit(
        val id: Long = 0,
        val dueTime: Long = 0,
        val type: String = "",
        val period: String? = null,
        val amount: String? = null,
        val amountOverride: String? = null,
    )
}
