package limitsmodule

import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import retrofit2.Retrofit

/** The limits API, made by [module] from the Retrofit that [retrofit] hands out. */
class RepositoryModule(private val module: NetworkModule, private val retrofit: Provider2<*>) :
    Provider2<SaferGamblingPortalApiService.Limits> {
    override fun get(): SaferGamblingPortalApiService.Limits = module.limitsApi(retrofit.get() as Retrofit)
}
