package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** The self-exclusion screen's content, over the portal's services and the screen's data source. */
class SelfExclusionRepository(
    val portalApi: SaferGamblingPortalApiService.ObreVo,
    val selfExclusion: SaferGamblingPortalApiService.SelfExclusion,
    val support: SaferGamblingPortalApiService.ObreVo,
    val dataSource: SelfExclusionDataSource,
)
