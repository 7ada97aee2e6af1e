package com.evdavio.feature.account.domain.data.models

import com.evdavio.feature.auth.domain.data.models.Field

/** The address form of a country: its fields, in order, and the texts keyed by translation key. */
data class AccountAddress(
    val countryCode: String,
    val fields: List<Field>,
    val translations: Map<String, String>,
)
