/*
 * Creates sports, registration, context and push-gateway objects for kinds 0 to 4 plus a fallback.
 * Each get() call reads one dependency from provider, plus a second one from module in kind 3,
 * then builds the result. Only kind 0 goes through Retrofit; the other branches pass their
 * dependency to a constructor, so each call yields a new object. Casting module in the other
 * branches only checks its type, and a mismatch throws ClassCastException.
 */
package app.di.providers2

import apiservices.BetslipServiceModule
import appcontext.ContextWrapper
import app.auth.di.AuthServiceProvider
import jalvedor.action.ValueProvider
import app.di4.Factory
import app.di4.Provider2
import app.di9.MainActivityComponent
import app.registration3.RegistrationService
import app.widgets.di.SyreVikWidgetComponentImpl
import android.content.Context
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import com.evdavio.feature.velderio.domain.data.api.SyreVikApiService
import com.evdavio.pgate.data.services.PushGatewaySportSchedule
import coroutines.CoroutineScope
import javax.inject.Provider
import pushgateway.ModuleProvider
import raf.RafComponent
import remoteapi.ApiConfig
import remoteapi.ApiSource
import retrofit2.Retrofit
import upload.ContextModule

class SportsServiceFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        return when(kind) {
            0 -> {
                // module must be a ColorUtils here, and the created SyreVikApiService goes through
                // ValueProvider.checkProvidesReturn before it is returned.
                val retrofit = (provider as SyreVikWidgetComponentImpl.AppComponentProvider).get() as Retrofit
                val module = module as ColorUtils
                val service = retrofit.create(SyreVikApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            1 -> {
                val getJwtTokenUseCase = (provider as Provider<*>).get() as JalvedorApiServices
                val module = module as BetslipServiceModule
                GetMultiplicationFactorUseCase(getJwtTokenUseCase)
            }
            2 -> {
                // Uses the same Context source as AppServiceFactory kind 6, wrapped in
                // ContextWrapper instead of ContextHelper.
                val b = (provider as RafComponent.ContextProviderHolder).get() as Context
                val module = module as ContextModule
                ContextWrapper(b)
            }
            3 -> {
                // Mirrors RepositoryFactory kind 6, taking the ApiConfig from module and the
                // CoroutineScope from provider, but builds an ApiSource.
                val repoHelper = (module as Provider<*>).get() as ApiConfig
                val apiService = (provider as MainActivityComponent.DependencyProvider).get() as CoroutineScope
                ApiSource(repoHelper, apiService)
            }
            4 -> {
                val retrofit = (provider as AuthServiceProvider).get() as AuthApiService
                val module = module as ValueProvider
                RegistrationService(retrofit)
            }
            else -> {
                // Any kind outside 0 to 4 ends here, and provider must be a Provider2 that yields
                // a WebSocketService.
                val retrofit = (provider as Provider2<*>).get() as WebSocketService
                val module = module as ModuleProvider
                PushGatewaySportSchedule(retrofit)
            }
        }
    }
}
