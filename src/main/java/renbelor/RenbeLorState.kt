package renbelor

import app.offers.compose.DispatchingLambda
import com.evdavio.feature.renbelor.core.data.models.CtcResponse

/** A crack-the-code progress card state: codes earned, no new codes, or today's cap reached. */
interface RenbeLorState {
    companion object {
        /** The card for [result], null when it has neither codes nor casino progress. */
        fun from(result: CtcResponse.Result): RenbeLorState? = DispatchingLambda(5)(CtcResponse(result)) as RenbeLorState?
    }
}
