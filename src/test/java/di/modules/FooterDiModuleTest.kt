/*
 * Builds a standalone Koin application from FooterDiModule plus a host module that supplies a
 * Retrofit, and checks what FooterDiModule resolves from it.
 */
package di.modules

import com.evdavio.feature.auth.domain.service.LicenceService
import com.evdavio.feature.footer.domain.api.FooterApi
import le.FooterRepository
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit

class FooterDiModuleTest {
    @Test
    fun theFooterModuleBuildsItsServicesFromTheHostRetrofit() {
        // The only Retrofit in the graph, so FooterDiModule must take its Retrofit from here.
        val host = module { single { Retrofit.Builder().baseUrl("http://localhost/").build() } }
        // koinApplication creates an application that is not registered globally, so no stopKoin
        // is needed afterwards.
        val koin = koinApplication { modules(host, FooterDiModule) }.koin

        // The repository reads the one FooterApi that the host's Retrofit made.
        assertSame(koin.get<FooterApi>(), koin.get<FooterRepository>().api)
        assertNotNull(koin.get<LicenceService>())
    }
}
