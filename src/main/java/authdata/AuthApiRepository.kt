package authdata

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The authentication repository over [service]. */
class AuthApiRepository(val service: AuthApiService)
