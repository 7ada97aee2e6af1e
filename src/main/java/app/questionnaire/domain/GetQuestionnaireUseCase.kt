package app.questionnaire.domain

import apicall.ApiResponse
import apicall.map
import apicall.performApiCall

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

import javax.inject.Inject

class GetQuestionnaireUseCase @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo
) {
    /**
     * Keeps only each question's text, in the order the service returned them.
     */
    suspend operator fun invoke(): ApiResponse<List<Question>> =
        performApiCall { api.getQuestionnaire() }
            .map { it.questions.map { q -> Question(q.text) } }
}
