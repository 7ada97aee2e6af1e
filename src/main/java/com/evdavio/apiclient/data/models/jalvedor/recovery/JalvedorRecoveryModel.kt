package com.evdavio.apiclient.data.models.jalvedor.recovery

/**
 * The recovered betslip: the selections (outcome ids) it holds again.
 */
class JalvedorRecoveryModel(val result: List<Long>? = null)
