/*
 * Loads the questionnaire from the portal API and converts it into domain questions.
 */
package app.questionnaire.domain

import apiresult.ApiResult
import apiresult.map
import apiresult.safeApiCall

import com.evdavio.core.api.extensions.ErrorResponse

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

import javax.inject.Inject

class GetQuestionnaireUseCase @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo
) {
    /**
     * safeApiCall turns the request into an ApiResult, and map converts each returned question
     * model into a Question with its text.
     */
    suspend operator fun invoke(): ApiResult<List<Question>, ErrorResponse> =
        safeApiCall { api.getQuestionnaire() }
            .map { it.questions.map { q -> Question(q.text) } }
}
