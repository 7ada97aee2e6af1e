package authentication

import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import login.LoginSessionHandler

/** Signs the customer in, over the auth and account services, and keeps the session. */
class LoginUseCase(
    val authApiService: AuthApiService,
    val accountApiService: AccountApiService,
    val proxy: AccountManagerProxy,
    val sessionHandler: LoginSessionHandler,
)
