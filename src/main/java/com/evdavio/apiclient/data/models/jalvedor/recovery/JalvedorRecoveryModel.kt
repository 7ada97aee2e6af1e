package com.evdavio.apiclient.data.models.jalvedor.recovery

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The recovered betslip: the selections (outcome ids) it holds again.
 */
class JalvedorRecoveryModel(val result: List<Long>? = null) : StatusBaseModel()
