package zoneusecase

import accountdi.AccountManagerModule
import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService
import crackthecodezone.ZoneType
import inject.Supplier

/** The zone's use case binding over its repository and the account manager. [kind] is the id the component gives it. */
class ZoneUseCaseFactory(val repository: Supplier<Any>, val accountManagerModule: AccountManagerModule, val kind: Int) {

    /** The player's zone [type] from the server. */
    suspend fun zone(type: ZoneType): CtcResponse = (repository.get() as CtcRetrofitService).zone(type.name.uppercase())
}
