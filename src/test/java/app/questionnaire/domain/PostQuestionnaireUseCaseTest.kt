/*
 * Sends answers through PostQuestionnaireUseCase to a hand-written API stub and checks both what
 * is sent and what comes back. The stub records the answer flags of each request and replies with
 * a one-question response. Every other endpoint throws, so the test fails if the use case calls
 * anything but postQuestionnaire.
 */
package app.questionnaire.domain

import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireRequestModel
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class PostQuestionnaireUseCaseTest {
    @Test
    fun theAnswersAreSentInQuestionOrderAndTheServersAnswerComesBack() = runBlocking {
        // Gathers the flags from every request, so a second post would show up as extra entries.
        val sent = mutableListOf<Boolean>()
        val api = object : SaferGamblingPortalApiService.ObreVo {
            override suspend fun postQuestionnaire(request: QuestionnaireRequestModel): Response<QuestionnaireResponseModel> {
                // Keeps only each answer's flag, in request order.
                sent += request.answers.map { it.answer }
                return Response.success(QuestionnaireResponseModel(listOf(QuestionnaireResponseModel.QuestionModel("Done?"))))
            }
            override suspend fun getPortal(): Response<PortalResponseModel> = error("unused")
            override suspend fun getTranslations(): Response<PortalTranslationsStatus> = error("unused")
            override suspend fun getQuestionnaire(): Response<QuestionnaireResponseModel> = error("unused")
            override suspend fun getSupportCards(): Response<PortalSupportCards> = error("unused")
            override suspend fun getTimeout(): Response<portal.TimeoutContent> = error("unused")
            override suspend fun postTimeout(credentials: portal.TimeoutCredentials): Response<portal.TimeoutStatus> = error("unused")
        }

        // Three flags go in, so the request must hold three answers in the same order: true,
        // false, true.
        val result = PostQuestionnaireUseCase(api)(arrayListOf(true, false, true))

        assertEquals(listOf(true, false, true), sent)
        // The stub's reply comes back unchanged, as a Success whose single question reads Done?.
        assertTrue(result is ApiResult.Success && result.value.questions.single().text == "Done?")
    }
}
