/*
 * Chooses between a local repository on the casino database and a remote one on the API service,
 * building a new instance on each get().
 */
package app.casino.di

import dagger.internal.Factory
import javax.inject.Provider
import app.di.services.LocalCasinoRepository
import app.network.RemoteApiService
import app.remote.RemoteCasinoRepository
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.database.CasinoDatabase

// Builds one of two repositories, selected by factoryId
class CasinoRepositoryFactory(private val firstProvider: Provider<*>, private val secondProvider: Provider<*>, private val factoryId: Int):Factory<Any> {
  /**
   * The providers swap roles by id. For 0, the first gives the AccountManagerProxy and the second
   * the CasinoDatabase. Otherwise the first gives the RemoteApiService and the second the
   * AccountManagerProxy.
   */
  override fun get(): Any {
    val obj: Any = when (factoryId) {
      0 -> {
        LocalCasinoRepository(firstProvider.get() as AccountManagerProxy, secondProvider.get() as CasinoDatabase)
      }
      else -> {
        RemoteCasinoRepository(firstProvider.get() as RemoteApiService, secondProvider.get() as AccountManagerProxy)
      }
    }
    return obj
  }
}
