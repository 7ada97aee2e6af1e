/*
 * Push-gateway callback that keeps one EnhancedOutcome's price current. The formatted price from
 * each incoming model is written onto the held outcome, and that same outcome object is then sent
 * into a coroutine producer channel.
 */
package app.syvetro.outcome;

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome;
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener;
import com.evdavio.pgate.data.models.PushGatewayOutcomeModel;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class OutcomePriceCallback implements BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback {

    public final EnhancedOutcome outcome;
    public final ProducerScope outcomeSink;

    public OutcomePriceCallback(EnhancedOutcome outcome, ProducerScope outcomeSink) {
        super();
        this.outcome = outcome;
        this.outcomeSink = outcomeSink;
    }

    @Override
    public final void onNextModel(String topic, Object object) {
        PushGatewayOutcomeModel pushGatewayOutcomeModel = (PushGatewayOutcomeModel) object;
        // A null model and a null price both end as an empty string, so setPriceCustomPriceFormat
        // never receives null. The topic argument is not used.
        String price = pushGatewayOutcomeModel != null ? pushGatewayOutcomeModel.getFormattedPrice() : null;
        price = price == null ? "" : price;
        // Update outcome
        outcome.setPriceCustomPriceFormat(price);
        // Emit the updated outcome
        ChannelsKt.trySendBlocking(outcomeSink, outcome);
    }
}
