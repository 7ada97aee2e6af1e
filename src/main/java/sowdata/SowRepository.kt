package sowdata

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.apiclient.data.models.account.SowGetResultModel
import com.evdavio.apiclient.data.models.account.SowPostModel
import com.evdavio.apiclient.data.services.account.SowApiService
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/** The source-of-wealth form and answers, from the server. */
class SowRepository(private val api: SowApiService) {

    suspend fun getSow(): ApiResult<SowGetResultModel, ErrorResponse> = safeApiCall { api.getSow() }

    /** Sends [answers]; a refusal carries the server's reason as its message. */
    suspend fun postSow(answers: SowPostModel): ApiResult<StatusBaseModel, ErrorResponse> =
        when (val result = safeApiCall { api.postSow(answers) }) {
            is ApiResult.Success -> result
            is ApiResult.Failure -> ApiResult.Failure(ErrorResponse(result.error.code, reason(result.error.message)))
        }

    private fun reason(body: String?): String? = runCatching {
        jacksonObjectMapper().readValue(body, StatusBaseModel::class.java).status.extraInfo.nsLocalizedDescription
    }.getOrNull() ?: body
}
