/*
 * Returns one of three unrelated objects from a single get method, chosen by the kind field that
 * is fixed at construction. Kind 0 wraps the main activity navigation in a CTA processor. Kind 1
 * creates the account API service from a Retrofit instance. Any other kind returns a fresh
 * ObjectMapper. Callers must cast the Any result to whatever their kind produces.
 */
package app.di10

import app.adapters.AccountModule
import app.di4.Factory
import dagger.internal.Preconditions
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.commons.presentation.di.modules.KoinApplicationProvider
import com.fasterxml.jackson.databind.ObjectMapper
import mainnav.MainActivityCtaProcessor
import mainnav.MainActivityNavigation
import retrofitproviders.RetrofitFactory

class AccountServiceFactory : Factory<Any> {
    // 0 builds the main activity CTA processor, 1 the account API service, any other value an ObjectMapper
    val kind: Int
    val module: Any?

    constructor(module: Any?, kind: Int) {
        this.kind = kind
        this.module = module
    }

    /**
     * Always selects kind 1 and keeps retrofitFactory as module, so get takes the Retrofit branch,
     * which casts module back to RetrofitFactory.
     */
    constructor(koinApplicationProvider: KoinApplicationProvider, retrofitFactory: RetrofitFactory) {
        kind = 1
        module = retrofitFactory
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val koinProvider = module as KoinProvider
                val name = MainActivity::class.java.name
                val navigation = MainActivityNavigation(koinProvider.applicationContext, name)
                MainActivityCtaProcessor(navigation)
            }
            1 -> {
                val retrofit = RetrofitFactory.provideRetrofit((module as RetrofitFactory).module as AccountModule)
                val service = retrofit.create(AccountApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            else -> ObjectMapper()
        }
    }
}
