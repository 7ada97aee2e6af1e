package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** The self-exclusion screen's options (periods and causes), over the portal's self-exclusion service. */
class SelfExclusionOptionsUseCase(val selfExclusion: SaferGamblingPortalApiService.SelfExclusion)
