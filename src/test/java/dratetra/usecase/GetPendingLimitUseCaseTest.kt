/*
 * Checks GetPendingLimitUseCase with a stub service that returns one pending limit, together with
 * the real PendingLimitMapper. The use case asks the service for the feature named in the params.
 * It maps each PendingLimit into a PendingRegulatoryLimit that also holds those params.
 */
package dratetra.usecase

import apiresult.ApiResult
import app.model.PendingLimitParams
import app.model.PendingRegulatoryLimit
import com.evdavio.apiclient.data.models.account.CoolOffLimitsRequest
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse.PendingLimit
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.core.api.models.StatusBaseModel
import dratetra.mapper.PendingLimitMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class GetPendingLimitUseCaseTest {

    private class Service(val answer: CoolOffPendingLimitsResponse) : DrateTraApiService {
        /**
         * The features asked for, in call order.
         */
        val asked = mutableListOf<String>()
        override suspend fun getPendingLimitsV2(apiFeature: String): Response<CoolOffPendingLimitsResponse> {
            asked += apiFeature
            return Response.success(answer)
        }
        override suspend fun confirmCoolOffLimit(apiFeature: String, request: CoolOffLimitsRequest): Response<StatusBaseModel> =
            throw UnsupportedOperationException()
    }

    @Test
    fun theFeaturesPendingLimitsBecomeRowsOfTheAskedLimitType() = runBlocking {
        // One pending limit whose amount is the string "25.50", with two null fields that the
        // mapper handles differently below.
        val service = Service(CoolOffPendingLimitsResponse(listOf(PendingLimit(3, 1773576000000L, "Daily", null, "25.50", null))))
        val params = PendingLimitParams("deposit")

        val result = GetPendingLimitUseCase(service, PendingLimitMapper())(params)

        assertEquals(listOf("deposit"), service.asked)
        // The mapper turns the fourth field's null into "", parses "25.50" into 25.5, keeps the
        // last null, and appends the same params object.
        assertEquals(ApiResult.Success(listOf(PendingRegulatoryLimit(3, 1773576000000L, "Daily", "", 25.5, null, params))), result)
    }
}
