package login

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The login with an Apple account, over the auth [service]. */
class LoginWithAppleUseCase(val service: AuthApiService)
