package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** Fetches the allowance questionnaire from the portal's service. */
class GetAllowanceQuestionnaireUseCase(val api: SaferGamblingPortalApiService.ObreVo)
