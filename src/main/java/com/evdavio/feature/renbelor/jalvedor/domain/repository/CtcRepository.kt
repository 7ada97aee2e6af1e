/*
 * Declares a stream of slip-state results pushed for one reference.
 */
package com.evdavio.feature.renbelor.jalvedor.domain.repository

import kotlinx.coroutines.flow.Flow
import model.CtcBetSlipState

interface CtcRepository {
    fun flowJalveDorPushes(jalvedorReference: String): Flow<Result<CtcBetSlipState>>
}
