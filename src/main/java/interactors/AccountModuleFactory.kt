package interactors

import app.di4.Factory
import betfinderdata.SelectRaceService
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import javax.inject.Provider

/**
 * The select-race component's binding of its race service, over the race finder's API service from [provider];
 * [module] and [kind] (9) name the binding in the component, which has no other of this form.
 */
class AccountModuleFactory(
    private val module: Any,
    private val provider: Provider<*>,
    private val kind: Int,
) : Factory<Any> {
    override fun get(): Any = SelectRaceService(provider.get() as CalriNexApiService)
}
