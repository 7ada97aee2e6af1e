package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** Submits the self-exclusion, over the portal's self-exclusion service; the injector builds one per injection. */
class SelfExclusionSubmitUseCase(val selfExclusion: SaferGamblingPortalApiService.SelfExclusion)
