/*
 * Builds a new reality-check repository on each get(). Each of its three providers is read once
 * per call, and the results go to the module in the order its repository method takes them.
 */
package app.di.portal

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.RealityCheckDataSource
import obrevo.domain.RealityCheckRepository

/** Provides the reality-check repository over the portal's services and the screen's data source. */
class RealityCheckRepositoryFactory(
    private val module: RealityCheckModule,
    private val portalApi: Provider2<SaferGamblingPortalApiService.ObreVo>,
    private val realityCheck: Provider2<SaferGamblingPortalApiService.RealityCheck>,
    private val dataSource: Provider2<*>,
) : Factory<RealityCheckRepository> {
    /**
     * The data source provider is untyped, so this cast throws ClassCastException if that provider
     * hands out anything but a RealityCheckDataSource.
     */
    override fun get() = module.repository(portalApi.get(), realityCheck.get(), dataSource.get() as RealityCheckDataSource)
}
