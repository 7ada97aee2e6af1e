package accountservices

import com.evdavio.apiclient.data.services.account.AccountSecurityApiService
import retrofit2.Retrofit

/** The account-security API service, over the given Retrofit. */
object SecurityServices {
    @JvmStatic
    fun create(module: Any?, retrofit: Retrofit): AccountSecurityApiService = retrofit.create(AccountSecurityApiService::class.java)
}
