/*
 * Turns one dependency into a CasinoDatabase, a CasinoRetrofitService or a CasinoService, chosen
 * by factoryId on each get() call.
 */
package app.casino.di

import dagger.internal.Factory
import android.content.Context
import app.api.ApiClient
import app.client.ServiceClient
import app.migrations.CasinoMigrations
import app.retrofit.CasinoRetrofitService
import app.services.CasinoService
import com.evdavio.feature.casino.domain.database.CasinoDatabase
import javax.inject.Provider

// Builds one of several bindings, selected by factoryId, from a single dependency
class CasinoModuleFactory(private val dependencyProvider: Provider<*>, private val factoryId: Int):Factory<Any> {
  /**
   * Id 0 casts the dependency to Context, id 1 to ApiClient, and any other id to ServiceClient.
   * The provider must therefore match the id it is paired with.
   */
  override fun get(): Any {
    val provider: Provider<*> = dependencyProvider
    val obj: Any = when (factoryId) {
      0 -> {
        val context = provider.get() as Context
        // The database file is named casino.db. Both CasinoMigrations go to builder.a before
        // builder.b() yields the CasinoDatabase.
        val builder = androidx.room.d_2.a(context, "casino.db", CasinoDatabase::class.java)
        builder.a(CasinoMigrations.first, CasinoMigrations.second)
        builder.b() as CasinoDatabase
      }
      1 -> {
        CasinoRetrofitService(provider.get() as ApiClient)
      }
      else -> {
        CasinoService(provider.get() as ServiceClient)
      }
    }
    return obj
  }
}
