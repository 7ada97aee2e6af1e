/*
 * Function applied to an OutcomeIdsHolder. On each call it sends one Boolean into the producer
 * channel, saying whether the fixed outcomeId is among the holder's outcome ids, and then returns
 * Unit.
 */
package app.syvetro.outcome;

import app.messages.OutcomeIdsHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class OutcomeSubscriptionCheck implements Function1 {

    public final ProducerScope outcomeSink;
    public final long outcomeId;

    public OutcomeSubscriptionCheck(ProducerScope outcomeSink, long outcomeId) {
        this.outcomeSink = outcomeSink;
        this.outcomeId = outcomeId;
    }

    @Override
    public final Object invoke(Object pushGatewayOutcomesModel) {
        // Throws ClassCastException if the argument is not an OutcomeIdsHolder.
        OutcomeIdsHolder outcomeIdsHolder = (OutcomeIdsHolder) pushGatewayOutcomesModel;
        // Boxed to Long, so contains compares with equals against the list's elements; a match
        // needs an equal value, not the same object.
        Long id = outcomeId;
        Boolean subscribed = CollectionsKt.contains(outcomeIdsHolder.getOutcomeIds(), id);
        ChannelsKt.trySendBlocking(outcomeSink, subscribed);
        return Unit.INSTANCE;
    }
}
