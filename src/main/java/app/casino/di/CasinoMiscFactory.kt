/*
 * Produces a UUID provider, a LoginViewModel or a fixed value, depending on factoryId.
 */
package app.casino.di

import Aa.z_2
import dagger.internal.Factory
import app.core.CoreModule
import app.login.LoginViewModel
import com.evdavio.feature.auth.domain.data.repository.AuthRepository_Factory

// Builds one of several unrelated bindings, selected by factoryId, from source
class CasinoMiscFactory(private val source: Any, private val factoryId: Int):Factory<Any> {

  override fun get(): Any {
    // Id 0 needs source to be a CoreModule, and id 1 needs an AuthRepository_Factory whose result
    // feeds a new LoginViewModel. Any other source type throws ClassCastException.
    val inst: Any = when (factoryId) {
      0 -> {
        (source as CoreModule).provideUuidProvider()
      }
      1 -> {
        (source as AuthRepository_Factory).get().let {
          LoginViewModel(it)
        }
      }
      else -> {
        // Every other id ignores source and returns ho.e.d after passing it to z_2.i.
        val instance = ho.e.d
        z_2.i(instance)
        instance
      }
    }

    return inst
  }
}
