package sowdata

import apiresult.ApiResult
import apiresult.map
import apiresult.safeApiCall
import apiresult.withServerReason
import app.contactus.SwitchFunction
import com.evdavio.apiclient.data.models.account.SowPostModel
import com.evdavio.apiclient.data.services.account.SowApiService
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.models.StatusBaseModel
import sourceofwealth.SowGetResult

/** The source-of-wealth form and answers, from the server. */
class SowRepository(private val api: SowApiService) {

    suspend fun getSow(): ApiResult<SowGetResult, ErrorResponse> = safeApiCall { api.getSow() }.map { SwitchFunction(5)(it) as SowGetResult }

    /** Sends [answers]; a refusal carries the server's reason as its message. */
    suspend fun postSow(answers: SowPostModel): ApiResult<StatusBaseModel, ErrorResponse> =
        safeApiCall { api.postSow(answers) }.withServerReason()
}
