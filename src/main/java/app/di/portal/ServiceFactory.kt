/*
 * Builds a new limits repository on each get(). Its service, resource flags and prefs store are
 * read from their providers on every call and passed in that order.
 */
package app.di.portal

import app.config.ResourceFlags
import app.di4.Provider2
import app.search.SearchNavigator
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.LimitsRepository
import prefs.PrefsStore

/** Provides the safer-gambling screens' limits repository over the portal's service, configuration and store. */
class ServiceFactory(
    private val module: SearchNavigator,
    private val service: Provider2<SaferGamblingPortalApiService.ObreVo>,
    private val configuration: Provider2<ResourceFlags>,
    private val store: Provider2<PrefsStore>,
) : Provider2<LimitsRepository> {
    /**
     * Wrapping this in ProviderCache.cached would make every later get() return the first
     * repository.
     */
    override fun get() = LimitsRepository(service.get(), configuration.get(), store.get())
}
