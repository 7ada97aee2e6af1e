package com.evdavio.apiclient.data.models.account

/** A currency the customer may pick, by its ISO 4217 code. */
class CurrencyModel(val isoCode: String? = null)
