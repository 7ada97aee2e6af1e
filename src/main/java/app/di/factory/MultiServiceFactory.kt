/*
 * Builds one of nine unrelated objects, chosen by the caseIndex fixed at construction, from a
 * single untyped provider; two cases also cast module to a provider interface. The meaning of
 * provider and module changes with caseIndex, so each binding must pass a provider whose result
 * matches its case. A mismatch throws a ClassCastException on get().
 */
package app.di.factory

import airship.AirshipProxy
import app.reflection.typequalifiers.ApiModule
import cashier.CashierRepository
import cashierdi.CashierComponent
import com.evdavio.apiclient.data.services.account.MobileVerificationApiService
import com.evdavio.apiclient.data.services.common.HandshakeService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.enhancedoutcomes.PushGatewayEnhancedOutcomes
import com.evdavio.feature.jalvedor.domain.usecases.TrackBetInteractor
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import com.evdavio.feature.splash.domain.usecases.GetDnsUseCase
import dns.DnsRepositoryProvider
import dnsdata.DnsRepository
import app.di4.Factory
import javax.inject.Provider
import app.livestream.LiveStreamInfoFetcher
import permission.PermissionHelper
import retrofit2.Retrofit
import rootcheck.RootChecker
import security.DeviceIntegrity
import storage.LocalStorage

// One factory class shared by several bindings; caseIndex selects what is built.
class MultiServiceFactory(private val module: Any, private val provider: Provider<*>, private
    val caseIndex: Int) : Factory<Any> {
  /**
   * Any index other than 0 to 7, including negative ones, falls through to LiveStreamInfoFetcher.
   */
  override fun get(): Any = when (caseIndex) {
    0 -> TrackBetInteractor(provider.get() as AirshipProxy)
    1 -> {
      val retrofit = provider.get() as Retrofit
      // Cases 1 and 4 create a Retrofit service interface from the provided Retrofit and pass it
      // through ApiModule.checkNotNullProvided before returning it.
      val service = retrofit.create(MobileVerificationApiService::class.java)
      ApiModule.checkNotNullProvided(service)
      service
    }
    2 -> PushGatewayEnhancedOutcomes(provider.get() as WebSocketService)
    // Here module must implement CashierComponent.CashierRepositoryProvider, while case 5 requires
    // a DnsRepositoryProvider instead.
    3 -> CashierViewModel((module as CashierComponent.CashierRepositoryProvider).get() as CashierRepository,provider.get() as GetConfigurationWebView)
    4 -> {
      val retrofit = provider.get() as Retrofit
      val service = retrofit.create(HandshakeService::class.java)
      ApiModule.checkNotNullProvided(service)
      service
    }
    5 -> GetDnsUseCase((module as DnsRepositoryProvider).get() as DnsRepository,provider.get() as LocalStorage)
    6 -> {
      val rootChecker = provider.get() as RootChecker
      val integrity = DeviceIntegrity()
      // The root check runs on every get() for this case, after DeviceIntegrity is created and
      // before it is returned. The returned object is built without the checker.
      rootChecker.runCheck()
      integrity
    }
    7 -> PermissionHelper(provider.get() as LocalStorage)
    else -> LiveStreamInfoFetcher(provider.get() as LiveStreamApiService)
  }

}
