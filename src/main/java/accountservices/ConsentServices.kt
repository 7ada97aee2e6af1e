package accountservices

import com.evdavio.apiclient.data.services.account.CustomerConsentApiService
import retrofit2.Retrofit

/** The customer-consent API service, over the given Retrofit. */
object ConsentServices {
    @JvmStatic
    fun create(module: Any?, retrofit: Retrofit): CustomerConsentApiService = retrofit.create(CustomerConsentApiService::class.java)
}
