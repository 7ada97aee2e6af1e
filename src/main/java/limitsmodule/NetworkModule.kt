/*
 * Builds the Retrofit interface for the limits API.
 */
package limitsmodule

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import retrofit2.Retrofit

/** The loss-limits component's network bindings. */
class NetworkModule {
    /**
     * RepositoryModule calls this on each get(), with Retrofit creating the proxy.
     */
    fun limitsApi(retrofit: Retrofit): SaferGamblingPortalApiService.Limits =
        retrofit.create(SaferGamblingPortalApiService.Limits::class.java)
}
