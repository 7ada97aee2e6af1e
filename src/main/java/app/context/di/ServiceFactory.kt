/*
 * Turns a module and a Provider2 into one dependency, picked by the integer type in get(). Each
 * branch casts the module to the class it expects and builds the value with the module as
 * receiver, so a null or mismatched module fails the cast before anything is built. Branches 1 to
 * 5 also cast the provider itself to one specific provider class. Branch 0 and the fallback cast
 * only the value the provider returns.
 */
package app.context.di

import android.content.Context
import app.auth.data.AuthRemoteSource
import app.auth.di.AuthFragmentsComponent
import app.context.ContextHolder
import app.di.portal.ConfigBuilder
import app.di4.Factory
import app.di4.Provider2
import app.permission.PermissionStorage
import app.pushgateway.ModuleProvider
import app.raf.RafComponent
import app.reflection.typequalifiers.ApiModule
import app.velderio.di3.PellaDexComponentImpl
import app.staticpages.di.StaticPagesComponent
import app.sources.BalanceSource
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.staticpages.domain.api.StaticPagesApiService
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import retrofit2.Retrofit
import obrevo.di.GamblingSupportComponentImpl
import upload.ContextModule

// Provides one binding, chosen by [type], from the given module and provider.
class ServiceFactory(
    private val module: Any?,
    private val provider: Provider2<*>,
    private val type: Int
    ) : Factory<Any> {

    override fun get(): Any =

        when (type) {

            // Type 0 wraps the provided BalanceSource in a new PermissionStorage; the
            // ServiceSupplier cast only checks the module's class.
            0 -> {
                val p = (provider.get() as BalanceSource)
                with((module as ServiceSupplier)) { PermissionStorage(p) } }

            1 -> {
                // Only a GamblingSupportComponentImpl.RetrofitProvider is accepted here; any other
                // Provider2 fails the cast even if it yields a Retrofit.
                val p = (provider as GamblingSupportComponentImpl.RetrofitProvider)
                val builder = p.get() as Retrofit
                with((module as ConfigBuilder)) {
                    // Retrofit.create builds a new proxy for the service interface on every get(),
                    // and that proxy goes through ValueProvider.checkProvidesReturn before it is
                    // returned.
                    val service = builder.create(SaferGamblingPortalApiService::class.java)
                    ValueProvider.checkProvidesReturn(service)
                    service
                }
            }

            2 -> {
                val params = (provider as RafComponent.ContextProvider)
                val context = params.get() as Context
                // Types 2 and 3 both require the module to be a ContextModule; type 2 wraps the
                // provided Context in a new ContextHolder.
                with(module as ContextModule) { ContextHolder(context) }
            }

            3 -> {
                val retrofitProvider = (provider as StaticPagesComponent.RetrofitProvider)
                val retrofit = retrofitProvider.get() as Retrofit
                with((module as ContextModule)) {
                    // Type 3 follows the same create-and-check steps as type 1, with the
                    // StaticPagesComponent provider and StaticPagesApiService.
                    val service = retrofit.create(StaticPagesApiService::class.java)
                    ValueProvider.checkProvidesReturn(service)
                    service
                }
            }

            4 -> {
                val repository = (provider as AuthFragmentsComponent.AuthApiServiceProvider)
                val service = repository.get() as AuthApiService
                // Type 4 wraps the provided AuthApiService in a new AuthRemoteSource.
                with((module as ValueProvider)) { AuthRemoteSource(service) }
            }

            5 -> {
                val dataSource = (provider as PellaDexComponentImpl.RetrofitProvider)
                val retrofit = dataSource.get() as Retrofit
                with((module as ApiModule)) {
                    // Type 5 repeats the create-and-check steps for PellaDexService.
                    val service = retrofit.create(PellaDexService::class.java)
                    ValueProvider.checkProvidesReturn(service)
                    service
                }
            }

            else -> {
                // Every type outside 0 to 5, negatives included, lands here and wraps a
                // WebSocketService in a new PushGatewayBetUpdates.
                val service = provider.get() as WebSocketService
                with((module as ModuleProvider)) { PushGatewayBetUpdates(service) }
            }
        }

}
