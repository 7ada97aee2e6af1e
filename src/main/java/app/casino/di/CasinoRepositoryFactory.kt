package app.casino.di

import Ft.b_2
import Ft.d_2
import app.di.services.LocalCasinoRepository
import app.network.RemoteApiService
import app.remote.RemoteCasinoRepository
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.database.CasinoDatabase

// Builds one of two repositories, selected by factoryId
class CasinoRepositoryFactory(private val firstProvider: d_2<*>, private val secondProvider: d_2<*>, private val factoryId: Int):b_2<Any> {
  override fun get(): Any {
    // The providers switch roles with the id. For 0 the second gives the database, otherwise the
    // first gives the API service.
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
