/*
 * Dagger factory whose get builds a different object depending on id, casting the stored
 * dependency to the type that id needs. Ids 0, 2 and 3 build use cases from a service provider, a
 * repository provider or a repository factory. Id 1 forwards to a NavigatorProvider. Id 4 and
 * every other id return objects referenced by name. If the id and the dependency do not match, the
 * cast throws ClassCastException.
 */
package app.jalvedor

import Aa.z_2
import app.data.FeatureRepository
import app.di.NavigationModule
import app.domain.FeatureUseCase
import app.handshake.DoHandshakeUseCase
import app.splash.DoHandshakeRepositoryFactory
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.splash.domain.repository.DoHandshakeRepository
import javax.inject.Provider
import location.provider.DeviceSdkVersionProvider

class ProviderFactory(
    val dependency: Any,
    val id: Int,
) : dagger.internal.Factory<Any> {

    /**
     * Stores the NavigatorProvider as the dependency with id 1, so get forwards to it.
     */
    constructor(module: NavigationModule, provider: NavigatorProvider) : this(provider, 1)

    override fun get(): Any {
        return when (id) {
            0 -> {
                // Each call builds a new use case, and this factory caches nothing.
                val services = (dependency as Provider<*>).get() as JalvedorApiServices
                LineChangesAcceptUseCase(services)
            }
            1 -> {
                (dependency as NavigatorProvider).get()
            }
            2 -> {
                val repository = (dependency as javax.inject.Provider<*>).get() as FeatureRepository
                FeatureUseCase(repository)
            }
            3 -> {
                val repository = (dependency as DoHandshakeRepositoryFactory).get() as DoHandshakeRepository
                DoHandshakeUseCase(repository)
            }
            4 -> {
                DeviceSdkVersionProvider
            }
            else -> {
                // Any id outside 0 to 4, negative ids included, ends here and returns the
                // OddConverter object after passing it to z_2.i.
                val converter = OddConverter
                z_2.i(converter)
                converter
            }
        }
    }
}
