/*
 * Runs GetQuestionnaireUseCase against a local AppServer through a real Retrofit client. It checks
 * that the server's question strings come back as Question values, in the same order, inside
 * ApiResult.Success.
 */
package app.questionnaire.domain

import apiresult.ApiResult
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GetQuestionnaireUseCaseTest {
    /**
     * Started per test instance, since JUnit makes a new instance for each test, and stopped after
     * it in stop.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersQuestionsComeBackAsTextsInOrder() = runBlocking {
        server.questions += listOf("Do you chase losses?", "Do you bet more than you can afford?")
        // The client points at the local server's base URL, so the use case makes a real HTTP
        // call.
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(SaferGamblingPortalApiService.ObreVo::class.java)

        val result = GetQuestionnaireUseCase(api)()

        assertEquals(ApiResult.Success(listOf(Question("Do you chase losses?"), Question("Do you bet more than you can afford?"))), result)
    }
}
