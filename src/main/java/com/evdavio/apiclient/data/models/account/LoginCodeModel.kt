package com.evdavio.apiclient.data.models.account

/** The login's second step: the [code] the customer was sent, for the first step's [token]. */
data class LoginCodeModel(val token: String, val code: String)
