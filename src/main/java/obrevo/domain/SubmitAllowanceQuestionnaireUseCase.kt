package obrevo.domain

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

/** Sends the allowance questionnaire's answers to the portal's service. */
class SubmitAllowanceQuestionnaireUseCase(val api: SaferGamblingPortalApiService.ObreVo)
