package auth

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The signed-in session's repository over the REST [service], as providers/SwitchingProvider id 5 builds it. No built code reads it yet. */
class AuthSessionRepository(val service: AuthApiService)
