/*
 * Checks CoolOffLimitConfirmationUseCase against a hand-written DrateTraApiService. The service's
 * confirmCoolOffLimit records what it was sent and returns a fixed Response. The first test shows
 * the feature, limit id and confirmed flag going out, and the body's status success coming back as
 * ApiResult.Success. The second shows an HTTP error becoming ApiResult.Failure, carrying an
 * ErrorResponse with the status code and the body text.
 */
package dratetra.usecase

import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.CoolOffLimitsRequest
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class CoolOffLimitConfirmationUseCaseTest {

    private class Service(val answer: Response<StatusBaseModel>) : DrateTraApiService {
        /**
         * The feature, limitId and confirmed flag of each call, in call order.
         */
        val sent = mutableListOf<Triple<String, Long, Boolean>>()
        override suspend fun getPendingLimitsV2(apiFeature: String): Response<CoolOffPendingLimitsResponse> =
            throw UnsupportedOperationException()
        override suspend fun confirmCoolOffLimit(apiFeature: String, request: CoolOffLimitsRequest): Response<StatusBaseModel> {
            sent += Triple(apiFeature, request.limitId, request.confirmed)
            return answer
        }
    }

    private fun status(success: Boolean) =
        ObjectMapper().readValue("""{"status":{"success":$success}}""", StatusBaseModel::class.java)

    @Test
    fun confirmationSendsTheLimitAndTellsWhetherTheServerAccepted() = runBlocking {
        val accepted = Service(Response.success(status(true)))
        val refused = Service(Response.success(status(false)))

        assertEquals(ApiResult.Success(true), CoolOffLimitConfirmationUseCase(accepted)(CoolOffLimitConfirmationUseCase.Params(7, "deposit", true)))
        // Success(false) shows that a refusal in the body still comes back as a successful call,
        // not as a Failure.
        assertEquals(ApiResult.Success(false), CoolOffLimitConfirmationUseCase(refused)(CoolOffLimitConfirmationUseCase.Params(7, "deposit", false)))
        // Only the accepted service's call is checked: limit 7 went out as the Long 7, with the
        // feature "deposit" and confirmed true.
        assertEquals(listOf(Triple("deposit", 7L, true)), accepted.sent)
    }

    @Test
    fun anErrorStatusIsAFailedResultCarryingItsCode() = runBlocking {
        // A 409 with a plain-text body. The use case is expected to carry both the code and the
        // text into its error.
        val service = Service(Response.error(409, "limit already confirmed".toResponseBody()))

        val result = CoolOffLimitConfirmationUseCase(service)(CoolOffLimitConfirmationUseCase.Params(7, "loss", true))

        val error = (result as ApiResult.Failure<*>).error as ErrorResponse
        // The code comes from the HTTP status and the message from the raw body text.
        assertEquals(409 to "limit already confirmed", error.code to error.message)
    }
}
