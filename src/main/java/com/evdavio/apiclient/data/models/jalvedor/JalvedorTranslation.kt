package com.evdavio.apiclient.data.models.jalvedor

import com.evdavio.core.api.models.StatusBaseModel

/**
 * A betslip text from the server; two of them are shown joined, info first.
 */
class JalvedorTranslation(val result: String = "") : StatusBaseModel()
