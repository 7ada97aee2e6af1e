package api

import app.di4.Factory
import com.evdavio.apiclient.data.services.account.AccountApiService
import javax.inject.Provider
import retrofit2.Retrofit

/** The API module: a provider for each Retrofit service it binds. */
object ApiModule {

    /** Creates the account API service from the app's Retrofit on each get(). */
    class AccountServiceFactory(private val retrofit: Provider<Retrofit>) : Factory<Any> {
        override fun get(): Any = retrofit.get().create(AccountApiService::class.java)
    }
}
