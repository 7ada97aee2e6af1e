package retrofitproviders

import app.adapters.AccountModule
import app.di4.Provider2
import com.evdavio.core.api.API
import retrofit2.Retrofit

/** The Retrofit binding of the account services' [module]: the one Retrofit of the app's server. */
class RetrofitFactory(@JvmField val module: AccountModule) : Provider2<Retrofit> {
    override fun get(): Retrofit = provideRetrofit(module)

    companion object {
        @JvmStatic
        fun provideRetrofit(module: AccountModule): Retrofit = API.retrofit
    }
}
