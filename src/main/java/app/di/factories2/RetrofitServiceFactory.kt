package app.di.factories2

import com.evdavio.apiclient.data.services.account.MobileVerificationApiService
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.feature.obrevo.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.obrevo.domain.data.repository.ContactUsRepositoryImpl_Factory
import com.evdavio.rdl.RdlManager
import guards.ImplementationGuard
import app.di4.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import rdlcore.RdlConfig
import rdlcore.RdlRepository
import retrofit2.Retrofit
import sources.BetBuilderRemoteSource
import switching.SwitchingProvider
import verification.VerificationRepository

/**
 * Indices 0 to 5 pick a branch, and any other value builds a BetBuilderRemoteSource.
 */
class RetrofitServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                val service: EventLevelApiService = retrofit.create(EventLevelApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            1 -> {
                // This is the obrevo ContactUsRepositoryImpl, not the contactus one. The
                // provider must be that package's generated factory.
                val contactUsRepositoryImpl: ContactUsRepositoryImpl = (provider as ContactUsRepositoryImpl_Factory).get()
                // The implementation is checked against the mock class name before it is returned.
                ImplementationGuard.check(contactUsRepositoryImpl, "com.evdavio.feature.obrevo.domain.data.repository.ContactUsRepositoryMock")
                contactUsRepositoryImpl
            }
            2 -> {
                val retrofit = provider.get() as Retrofit
                val service: ContactUsService = retrofit.create(ContactUsService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            3 -> {
                // The module is a SwitchingProvider supplying the config. The provider supplies
                // the repository.
                val rdlConfig = (module as SwitchingProvider).get() as RdlConfig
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
                // The repository is returned exactly as the provider gives it, with no wrapping or
                // checks.
                val repository = provider.get() as VerificationRepository
                repository
            }
            else -> {
                val apiService = provider.get() as PellaDexService
                BetBuilderRemoteSource(apiService)
            }
        }
    }
}
