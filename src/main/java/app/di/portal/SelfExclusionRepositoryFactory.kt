/*
 * Builds a new self-exclusion repository on each get(). It reads all four providers once per call
 * and passes the results to the module in its parameter order.
 */
package app.di.portal

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.SelfExclusionDataSource
import obrevo.domain.SelfExclusionRepository

/** Provides the self-exclusion repository over the portal's services and the screen's data source. */
class SelfExclusionRepositoryFactory(
    private val module: ObreVoModule,
    private val portalApi: Provider2<SaferGamblingPortalApiService.ObreVo>,
    private val selfExclusion: Provider2<SaferGamblingPortalApiService.SelfExclusion>,
    private val support: Provider2<SaferGamblingPortalApiService.ObreVo>,
    private val dataSource: Provider2<*>,
) : Factory<SelfExclusionRepository> {
    /**
     * Both portalApi and support provide ObreVo, so swapping them would still compile. The untyped
     * data source throws ClassCastException here unless it is a SelfExclusionDataSource.
     */
    override fun get() = module.repository(portalApi.get(), selfExclusion.get(), support.get(), dataSource.get() as SelfExclusionDataSource)
}
