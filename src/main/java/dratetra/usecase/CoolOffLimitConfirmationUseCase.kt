/*
 * Sends a cool-off limit confirmation to the API. invoke builds a CoolOffLimitsRequest from the
 * limit id and the confirmed flag, and calls confirmCoolOffLimit for the given apiFeature inside
 * ApiCallHelper.call. It returns what ApiCallHelper.mapResult gives with a DispatchingFunction1.
 */
package dratetra.usecase

import apicall.ApiCallHelper
import app.init.DispatchingFunction1
import com.evdavio.apiclient.data.models.account.CoolOffLimitsRequest
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import javax.inject.Inject

class CoolOffLimitConfirmationUseCase @Inject constructor(val drateTraApiService: DrateTraApiService) {


    /**
     * hashCode and toString take the fields in the order apiFeature, confirmed, limitId, which is
     * not the constructor order.
     */
    data class Params(val limitId: Long, val apiFeature: String, val confirmed: Boolean) {
        override fun hashCode(): Int =
            (apiFeature.hashCode() * 31 + confirmed.hashCode()) * 31 + limitId.hashCode()

        override fun toString(): String =
            "Params(apiFeature=$apiFeature, confirmed=$confirmed, limitId=$limitId)"
    }

    suspend operator fun invoke(params: Params): Any {
        val result = ApiCallHelper.call {
            val request = CoolOffLimitsRequest(params.limitId, params.confirmed)
            drateTraApiService.confirmCoolOffLimit(
                params.apiFeature,
                request
            )
        }
        return ApiCallHelper.mapResult(result, DispatchingFunction1(2))
    }
}
