/*
 * Fetches pending limits: invoke calls getPendingLimitsV2 for param.apiFeature inside
 * ApiCallHelper.call and passes the result to ApiCallHelper.mapResult with a LimitsRowsMapper
 * built from this use case and param.
 */
package dratetra.usecase

import apicall.ApiCallHelper
import app.model.PendingLimitParams
import app.ui.binding2.LimitsRowsMapper
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import javax.inject.Inject
import dratetra.mapper.PendingLimitMapper

class GetPendingLimitUseCase @Inject constructor(
    val apiService: DrateTraApiService,
    val mapper: PendingLimitMapper
) {
    suspend operator fun invoke(param: PendingLimitParams): Any {
        val result = ApiCallHelper.call({
            apiService.getPendingLimitsV2(param.apiFeature)
        })

        return ApiCallHelper.mapResult(result, LimitsRowsMapper(2, this, param))
    }
}
