package com.evdavio.apiclient.data.models.account

/** A country the customer may pick, by its ISO code. */
class CountryModel(val isoCode: String? = null)
