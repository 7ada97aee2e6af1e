package app.di.portal

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import obrevo.domain.RealityCheckDataSource
import obrevo.domain.RealityCheckRepository
import obrevo.domain.RealityCheckUseCase

/** The reality-check screen's module: its data source, repository and use case, which the factories below provide. */
class RealityCheckModule {
    fun dataSource() = RealityCheckDataSource()

    fun repository(
        portalApi: SaferGamblingPortalApiService.ObreVo,
        realityCheck: SaferGamblingPortalApiService.RealityCheck,
        dataSource: RealityCheckDataSource,
    ) = RealityCheckRepository(portalApi, realityCheck, dataSource)

    fun useCase(realityCheck: SaferGamblingPortalApiService.RealityCheck) = RealityCheckUseCase(realityCheck)
}
