package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** The self-exclusion use case, over the portal's self-exclusion service. */
class SelfExclusionUseCase(val selfExclusion: SaferGamblingPortalApiService.SelfExclusion)
