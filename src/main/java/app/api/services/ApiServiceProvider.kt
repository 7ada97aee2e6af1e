/*
 * Builds one of four objects each time get is called, chosen by an integer variant fixed at
 * construction: an auth repository, a deposit limit repository, a banners service or the velderio
 * service. Each branch reads its input from the wrapped provider and casts the module to the type
 * that branch expects. A variant must therefore be paired with a matching module and provider, or
 * the casts throw ClassCastException.
 */
package app.api.services

import auth.AuthComponent
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.apiclient.data.services.offers.BannersApiService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.API
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.pgate.data.services.PushGatewayDepositLimitService
import com.evdavio.rdl.DepositLimitApiService
import com.evdavio.rdl.DepositLimitRepository
import app.di4.Factory
import di.Provider
import limits.BaseFieldViewHolder
import login.AuthRepository
import app.util.MiscUtils
import app.data2.FirelogEventFactory
import network.ApiModule
import retrofit2.Retrofit
import sports.SportsComponent
import dagger.internal.Preconditions

public class ApiServiceProvider(private val module: Any, private val provider: Provider<*>, private val variant: Int) : Factory<Any?> {

    override fun get(): Any? {
        // Variant values outside 0 to 2, negatives included, fall to the last branch; for example,
        // variant -1 builds the velderio service.
        return when (variant) {
            0 -> {
                val authApiService = (provider as AuthComponent.SwitchingProvider).get() as AuthApiService
                module as ApiModule
                AuthRepository(authApiService)
            }

            1 -> {
                // The provider's result becomes the last constructor argument, next to the push
                // gateway limit service built from API.pushGatewayService.
                val mockPushApiGatewayService = (provider as PushGatewayServiceModule_ProvidePushGatewayServiceFactory).get()
                provideDepositLimitRepository(module as BaseFieldViewHolder, mockPushApiGatewayService)
            }

            2 -> {
                // Unlike the other branches, this one reads the provider without casting it, so
                // any provider whose result is a Retrofit works here.
                val retrofit = provider.get() as Retrofit
                module as ApiModule
                val service = retrofit.create(BannersApiService::class.java)
                Preconditions.checkNotNull(service)
                service
            }

            else -> {
                // Every variant above 2 builds the velderio service.
                val retrofit = (provider as SportsComponent.SwitchingProvider).get() as Retrofit
                module as MiscUtils
                val service = retrofit.create(VelderioApiService::class.java)
                Preconditions.checkNotNull(service)
                service
            }
        }
    }

    public companion object {

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        public fun provideDepositLimitRepository(
            module: BaseFieldViewHolder,
            pushGatewayService: PushGatewayService,
        ): DepositLimitRepository {
            // The repository receives, in this order: the shared account manager, two Retrofit
            // services built from the global API client, a push gateway limit service and the
            // injected push gateway service.
            val realRepository = DepositLimitRepository(
                AccountManagerProxy.getInstance(),
                API.retrofit.create(SaferGamblingPortalApiService.Limits::class.java),
                API.retrofit.create(DepositLimitApiService::class.java),
                PushGatewayDepositLimitService(API.pushGatewayService),
                pushGatewayService,
            )
            FirelogEventFactory.checkClassReference(
                realRepository,
                "com.evdavio.rdl.RDLRepositoryMock",
            )
            return realRepository
        }
    }
}
