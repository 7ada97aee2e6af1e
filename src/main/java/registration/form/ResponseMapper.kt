/*
 * Maps a response to another value according to the type chosen at construction, so one class can
 * serve as the mapping function in several pipelines. Each branch casts its input to the type that
 * branch expects.
 */
package registration.form

import apicall.ApiCallHelper
import app.profitandloss.Filter
import com.evdavio.apiclient.data.models.account.CountryModel
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResults
import com.evdavio.feature.splash.domain.models.AmbassadorApiModel
import com.evdavio.feature.splash.domain.models.mapToAmbassador
import com.evdavio.pgate.data.models.PushGatewayHistoryModel
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import io.reactivex.Observable
import results.ResultHolder

class ResponseMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(response: Any?): Any? {
        // A wrong input type throws ClassCastException; any type outside 0 to 6 passes the
        // response through unchanged.
        when (type) {
            0 -> {
                // Only the List type is checked here, so a wrong element type fails inside map
                // when isoCode is read.
                response as List<CountryModel>
                return response.map { it.isoCode }
            }
            1 -> {
                return (response as ResultHolder).value
            }
            2 -> {
                return PushGatewayHistoryService.logModel(response as PushGatewayHistoryModel)
            }
            3 -> {
                response as HomeEvents.Event
                // This wraps the result with Observable.just rather than returning it directly.
                return Observable.just(HomeResults.EventResult(response.payload))
            }
            4 -> {
                return (response as AmbassadorApiModel).mapToAmbassador()
            }
            5 -> {
                return (response as Filter).id
            }
            6 -> {
                return ApiCallHelper.mapError(response as ErrorResponse)
            }
            else -> {
                return response
            }
        }
    }
}
