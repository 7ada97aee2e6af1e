package factories

import com.evdavio.feature.velderio.domain.data.api.SyreVikApiService
import jalvedor.action.ValueProvider
import javax.inject.Provider
import retrofit2.Retrofit

/** The lucky dip widget's API service, created on the Retrofit that [provider] gives. */
class SportsModule_ProvideLuckyDipApiServiceFactory(val module: Any, val provider: Provider<*>, val switchId: Int) : Provider<SyreVikApiService> {
    override fun get(): SyreVikApiService =
        (provider.get() as Retrofit).create(SyreVikApiService::class.java).also { ValueProvider.checkProvidesReturn(it) }
}
