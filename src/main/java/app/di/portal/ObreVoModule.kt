/*
 * Plain builders with no state of their own: each method returns a new object made only from its
 * arguments, and the factories in this package call them on each get().
 */
package app.di.portal

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.SelfExclusionDataSource
import obrevo.domain.SelfExclusionOptionsUseCase
import obrevo.domain.SelfExclusionRepository
import obrevo.domain.SelfExclusionUseCase

/** The self-exclusion screen's module: its data source, repository, options and use case, which the factories below provide. */
class ObreVoModule {
    /**
     * A new data source on every call; the repository factory receives it through an untyped
     * provider and casts it back.
     */
    fun dataSource() = SelfExclusionDataSource()

    /**
     * portalApi and support have the same type, so only their position tells them apart, and the
     * repository gets them in this order.
     */
    fun repository(
        portalApi: SaferGamblingPortalApiService.ObreVo,
        selfExclusion: SaferGamblingPortalApiService.SelfExclusion,
        support: SaferGamblingPortalApiService.ObreVo,
        dataSource: SelfExclusionDataSource,
    ) = SelfExclusionRepository(portalApi, selfExclusion, support, dataSource)

    fun options(selfExclusion: SaferGamblingPortalApiService.SelfExclusion) = SelfExclusionOptionsUseCase(selfExclusion)

    /**
     * Like options, this uses only the SelfExclusion service.
     */
    fun useCase(selfExclusion: SaferGamblingPortalApiService.SelfExclusion) = SelfExclusionUseCase(selfExclusion)
}
