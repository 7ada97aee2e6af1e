/*
 * Builds the object for the id given at construction, taking its input from one javax.inject
 * Provider. Ids 0 and 3, and every id above 4 or below 0, read a Retrofit and create a service
 * interface from it. Ids 1, 2 and 4 wrap the provided object in a repository, a state holder or a
 * widget composer. Each get() call builds a new object. The casts throw ClassCastException if the
 * provider holds a different type.
 */
package app.di.providers2

import account.AccountRemoteRepository as AccountRepository
import banner.BannerWidgetPresenter
import bannerwidget.BannerWidgetStateHolder
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AddressPrefillService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.feature.velderio.domain.data.repository.pelladex.RepositoryComposerState
import composer.ComposeWidgets
import app.di4.Factory
import dagger.internal.Preconditions
import retrofit2.Retrofit
import javax.inject.Provider

class MixedServiceFactory(
    @JvmField val module: Any,
    @JvmField val dependency: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(WidgetApiService::class.java)
                // Dagger's check rejects a null result from create, so the factory never returns
                // null.
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            // AccountRepository is an import alias, so this constructs AccountRemoteRepository.
            1 -> AccountRepository(
                dependency.get() as AccountApiService
            )
            2 -> BannerWidgetStateHolder(
                dependency.get() as BannerWidgetPresenter
            )
            3 -> {
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(AddressPrefillService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            4 -> ComposeWidgets(
                dependency.get() as RepositoryComposerState
            )
            else -> {
                // Any id other than 0 to 4, including negatives, falls through to the velderio
                // service, so an unexpected id does not fail here.
                val retrofit = dependency.get() as Retrofit
                val service = retrofit.create(VelderioApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
        }
    }
}
