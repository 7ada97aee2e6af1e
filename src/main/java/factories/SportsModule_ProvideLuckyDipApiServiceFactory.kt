package factories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.velderio.domain.data.api.SyreVikApiService
import com.evdavio.pgate.data.services.PushGatewaySportSchedule
import jalvedor.action.ValueProvider
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The sports module's bindings, by [switchId]: 5 is the sport schedule push service over the
 * socket service that [provider] gives; the others the lucky dip widget's API service, created on
 * the Retrofit that [provider] gives.
 */
class SportsModule_ProvideLuckyDipApiServiceFactory<T>(val module: Any, val provider: Provider<*>, val switchId: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (switchId) {
        5 -> PushGatewaySportSchedule(provider.get() as WebSocketService)
        else -> (provider.get() as Retrofit).create(SyreVikApiService::class.java).also { ValueProvider.checkProvidesReturn(it) }
    } as T
}
