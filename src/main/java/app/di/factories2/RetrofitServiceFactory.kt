/*
 * Builds one of seven objects chosen by switchIndex: Retrofit-created EventLevel, contact-us and
 * mobile-verification services, the contact-us repository, an RdlManager, a bet-builder data
 * source, or, at index 5, whatever provider returns. The Retrofit branches share one pattern:
 * provider must yield a Retrofit, create builds the interface, and the Dagger null check runs
 * before the service is returned. Only index 3 reads module, where it must be a javax Provider of
 * the RdlConfig.
 */
package app.di.factories2

import com.evdavio.apiclient.data.services.account.MobileVerificationApiService
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl_Factory
import com.evdavio.rdl.RdlManager
import bindings.BindingChecks
import app.di4.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import rdlcore.RdlConfig
import rdlcore.RdlRepository
import retrofit2.Retrofit
import sources.BetBuilderDataSource

class RetrofitServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                // Retrofit.create builds a new proxy implementing the interface, so each get() on
                // this index returns a different service object.
                val service: EventLevelApiService = retrofit.create(EventLevelApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            1 -> {
                // The provider must be the contact-us repository's generated factory.
                val contactUsRepositoryImpl: ContactUsRepositoryImpl = (provider as ContactUsRepositoryImpl_Factory).get()
                // BindingChecks.checkBinding is handed the built repository and a class name, and
                // the same repository object is then returned.
                BindingChecks.checkBinding(contactUsRepositoryImpl, "com.evdavio.feature.obrevo.domain.data.repository.ContactUsRepositoryMock")
                contactUsRepositoryImpl
            }
            2 -> {
                val retrofit = provider.get() as Retrofit
                val service: ContactUsService = retrofit.create(ContactUsService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            3 -> {
                // The module is a provider supplying the config. The provider supplies
                // the repository.
                val rdlConfig = (module as Provider<*>).get() as RdlConfig
                val rdlRepository = provider.get() as RdlRepository
                RdlManager(
                    rdlConfig,
                    rdlRepository
                )
            }
            4 -> {
                val retrofit = provider.get() as Retrofit
                val service: MobileVerificationApiService = retrofit.create(MobileVerificationApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            5 -> {
                // What the provider gives is returned exactly as it is, with no wrapping or checks: the
                // verification repository, or the loss-limits component's source.
                provider.get()
            }
            else -> {
                // Every index other than 0 to 5, negatives included, builds a new
                // BetBuilderDataSource around the PellaDexService from provider.
                val apiService = provider.get() as PellaDexService
                BetBuilderDataSource(apiService)
            }
        }
    }
}
