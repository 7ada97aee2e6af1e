package limitsdata

import apiresult.ApiResult
import apiresult.safeApiCall
import apiresult.withServerReason
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse

/** The loss limits on the server: the screen to show, and saving one limit. */
class LossLimitsSource(private val api: SaferGamblingPortalApiService.Limits) {

    suspend fun fetch(): ApiResult<ObbeVikScreenState, ErrorResponse> = safeApiCall { api.getLossLimits() }

    /** The server checks the amount against the period and says why it refuses. */
    suspend fun save(request: ObbeVikRequest): ApiResult<ObbeVikSaveResult, ErrorResponse> =
        safeApiCall { api.saveLossLimit(request) }.withServerReason()
}
