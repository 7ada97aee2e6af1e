package login

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The Facebook login use case, over the app's auth [apiService]. */
class LoginWithFacebookUseCase(val apiService: AuthApiService)
