/*
 * Sits between a push flow and its downstream as a collector: each value, taken as a
 * CtcJalveDorPushModel, becomes one CtcBetSlipState emitted downstream.
 */
package com.evdavio.feature.renbelor.jalvedor.domain.repository

import com.evdavio.feature.renbelor.jalvedor.domain.api.models.CtcJalveDorPushModel
import kotlinx.coroutines.flow.FlowCollector
import model.CtcBetSlipState

/** Turns each crack-the-code bet-slip push into its [CtcBetSlipState] for [downstream], as the repository reads them. */
class JalveDorPushTransformer(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, throws here.
        val push = value as CtcJalveDorPushModel
        // A null eligibility gives false, and case is ignored.
        val isEligible = push.eligibility.equals("ELIGIBLE", ignoreCase = true)
        // A missing map or key shows the key itself as the text.
        val title = push.descriptions?.get("CTC_JALVEDOR_TITLE") ?: "CTC_JALVEDOR_TITLE"
        val subtitle = push.descriptions?.get("CTC_JALVEDOR_SUBTITLE") ?: "CTC_JALVEDOR_SUBTITLE"
        downstream.emit(CtcBetSlipState(isEligible, title, subtitle))
    }
}
