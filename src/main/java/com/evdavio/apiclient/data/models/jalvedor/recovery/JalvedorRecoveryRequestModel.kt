package com.evdavio.apiclient.data.models.jalvedor.recovery

/**
 * Asks the server to rebuild a betslip: the one to recover (may be null) and the single bets' ids.
 */
class JalvedorRecoveryRequestModel(
    val jalvedorToRecoverId: String?,
    val languageCode: String,
    val singleBets: List<Long>,
)
