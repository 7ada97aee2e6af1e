package com.evdavio.feature.auth.domain.data.models

/** The credentials the login form sends. */
data class UserDataModel(val username: String, val password: String)
