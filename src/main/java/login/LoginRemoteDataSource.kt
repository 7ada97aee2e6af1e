package login

import com.evdavio.apiclient.data.services.account.LoginApiService

/** The login screens' remote source: the login [service] of the app's server. */
class LoginRemoteDataSource(val service: LoginApiService)
