package app.di.providers

import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import limitsdata.LimitsRepository

/** The customer's time-outs as they change, read from the limits [repository] (ResourceFactory id 0). */
class TimeOutHistoryUseCase(@JvmField val repository: LimitsRepository) {
    operator fun invoke(userNumber: String): Observable<Notification<PushGatewayTimeoutModel>> = repository.timeoutUpdates(userNumber)
}
