package limitsdata

import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable

/** The customer's limits and time-outs, as the limits use cases read them. */
interface LimitsRepository {
    /** The customer's time-out updates; failures arrive as error notifications. */
    fun timeoutUpdates(userNumber: String): Observable<Notification<PushGatewayTimeoutModel>>
}
