/*
 * Checks ProblemCheckListRepositoryImpl against a hand-made portal service: how it looks up a
 * check-list card by name, and how HTTP error responses and thrown I/O exceptions come back as
 * failures. The Portal stub returns whatever its lambda builds for getPortal and throws an
 * IOException for getTranslations. Every other call fails outright, so a test breaks if the
 * repository reaches a call it should not use.
 */
package com.evdavio.feature.obrevo.domain.data.repository

import apiresult.ApiError
import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireRequestModel
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

class ProblemCheckListRepositoryImplTest {
    /**
     * Only getPortal can be set per test. getTranslations always throws IOException, so the
     * connection-failure path can be reached without a server.
     */
    private class Portal(val portal: () -> Response<PortalResponseModel>) : SaferGamblingPortalApiService.ObreVo {
        override suspend fun getPortal() = portal()
        override suspend fun getTranslations(): Response<PortalTranslationsStatus> = throw java.io.IOException("offline")
        override suspend fun getQuestionnaire(): Response<QuestionnaireResponseModel> = error("unused")
        override suspend fun postQuestionnaire(request: QuestionnaireRequestModel): Response<QuestionnaireResponseModel> = error("unused")
        override suspend fun getSupportCards(): Response<PortalSupportCards> = error("unused")
        override suspend fun getTimeout(): Response<portal.TimeoutContent> = error("unused")
        override suspend fun postTimeout(credentials: portal.TimeoutCredentials): Response<portal.TimeoutStatus> = error("unused")
    }

    @Test
    fun theNamedCheckListIsPickedFromThePortalAndAMissingOneIsNotFound() = runBlocking {
        val first = PortalCardModel("gamcheck", "first")
        // Two cards share the name "gamcheck". The assertSame below shows that the first match in
        // list order is returned, not the later one.
        val cards = listOf(PortalCardModel("limits"), first, PortalCardModel("gamcheck", "second"))
        val repository = ProblemCheckListRepositoryImpl(Portal { Response.success(PortalResponseModel(cards)) })

        assertSame(first, (repository.getProblemCheckList("gamcheck") as ApiResult.Success).value)
        // Matching is case sensitive: "GamCheck" matches no card, so the result is
        // ApiError.NotFound rather than a success.
        assertSame(ApiError.NotFound, (repository.getProblemCheckList("GamCheck") as ApiResult.Failure).error)
    }

    @Test
    fun serverAndConnectionErrorsBecomeErrorResponses() = runBlocking {
        // A 503 with body "down" shows that both the status code and the raw body text reach the
        // ErrorResponse.
        val failing = ProblemCheckListRepositoryImpl(Portal { Response.error(503, "down".toResponseBody()) })
        val error = (failing.getProblemCheckList("gamcheck") as ApiResult.Failure).error as ErrorResponse
        assertEquals(503, error.code)
        assertEquals("down", error.message)

        // The IOException carries no HTTP status, and the failure for it reports code 0.
        assertEquals(0, (failing.getTranslations() as ApiResult.Failure).error.code)
    }
}
