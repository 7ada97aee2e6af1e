package login

import com.evdavio.apiclient.data.services.account.AuthApiService

/** The Google login use case, over the app's auth [apiService]. */
class LoginWithGoogleUseCase(val apiService: AuthApiService)
