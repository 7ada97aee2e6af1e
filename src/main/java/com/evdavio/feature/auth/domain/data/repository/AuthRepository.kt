package com.evdavio.feature.auth.domain.data.repository

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The session's repository over the REST [service], as providers/SwitchingProvider id 0 builds it. No built code reads it yet. */
class AuthRepository(val service: AuthApiService)
