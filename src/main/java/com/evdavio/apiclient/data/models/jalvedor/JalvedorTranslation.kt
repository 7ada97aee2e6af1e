package com.evdavio.apiclient.data.models.jalvedor

/**
 * A betslip text from the server; two of them are shown joined, info first.
 */
class JalvedorTranslation(val result: String = "")
