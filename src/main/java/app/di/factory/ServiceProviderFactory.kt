/*
 * Builds one of six objects selected by caseIndex, each from a single untyped provider whose
 * expected type changes per case. The results include use-case and data-source wrappers, a
 * Retrofit service, and the Resources of a Context.
 */
package app.di.factory

import android.content.Context
import app.reflection.typequalifiers.ApiModule
import betslipdomain.JalvedorRecoveryUseCase
import com.evdavio.apiclient.data.services.account.AccountAddressService
import com.evdavio.apiclient.data.services.account.LoginApiService
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.velderio.domain.data.storage.pelladex.PellaDexPreferencesLocalStorage
import com.evdavio.pgate.data.services.PushGatewayScoreboardComments
import app.di4.Factory
import javax.inject.Provider
import login.LoginRemoteDataSource
import retrofit2.Retrofit
import storage.LocalStorage

// One factory class shared by several bindings; caseIndex selects what is built.
class ServiceProviderFactory(private val module: Any, private val provider: Provider<*>, private val caseIndex: Int) : Factory<Any> {
  /**
   * Indices outside 0 to 4, including negative ones, all fall through to
   * PushGatewayScoreboardComments.
   */
  override fun get(): Any = when (caseIndex) {
    0 -> JalvedorRecoveryUseCase(provider.get() as JalvedorApiServices)
    1 -> {
      val retrofit = provider.get() as Retrofit
      val service = retrofit.create(AccountAddressService::class.java)
      ApiModule.checkNotNullProvided(service)
      service
    }
    2 -> {
      val context = provider.get() as Context
      // Case 2 returns the Context's Resources object, not the Context itself, after the same
      // checkNotNullProvided call used for the Retrofit service in case 1.
      val resources = context.resources
      ApiModule.checkNotNullProvided(resources)
      resources
    }
    3 -> LoginRemoteDataSource(provider.get() as LoginApiService)
    4 -> PellaDexPreferencesLocalStorage(provider.get() as LocalStorage)
    else -> PushGatewayScoreboardComments(provider.get() as WebSocketService)
  }

}
