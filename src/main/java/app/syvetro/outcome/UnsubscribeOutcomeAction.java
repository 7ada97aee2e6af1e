/*
 * No-argument action that, when invoked, passes the price callback and the outcome's id to the
 * holder's outcomes object to unsubscribe them.
 */
package app.syvetro.outcome;

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnsubscribeOutcomeAction implements Function0 {

    public final OutcomeHolder holder;
    public final OutcomePriceCallback callback;
    public final EnhancedOutcome outcome;

    public UnsubscribeOutcomeAction(OutcomeHolder holder, OutcomePriceCallback callback, EnhancedOutcome outcome) {
        super();
        this.holder = holder;
        this.callback = callback;
        this.outcome = outcome;
    }

    @Override
    public final Object invoke() {
        // outcome.getId() is read when the action runs, not when it is constructed.
        holder.outcomes.unSubscribeOutcome(callback, outcome.getId());
        return Unit.INSTANCE;
    }
}
