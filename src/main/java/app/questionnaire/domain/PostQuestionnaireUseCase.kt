/*
 * Posts the Boolean answers to the portal API as a QuestionnaireRequestModel, wrapping each answer
 * in an AnswerModel in list order, and returns whatever safeApiCall produces for the request.
 */
package app.questionnaire.domain

import apiresult.safeApiCall

import com.evdavio.apiclient.data.models.account.kyc.AnswerModel
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireRequestModel
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService

import javax.inject.Inject

class PostQuestionnaireUseCase @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo
) {
    suspend operator fun invoke(answers: ArrayList<Boolean>) =
        safeApiCall {
            api.postQuestionnaire(
                QuestionnaireRequestModel(answers.map { AnswerModel(it) }))
        }
}
